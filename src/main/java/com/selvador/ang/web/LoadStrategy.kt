/*
 * Chooses which local copy of a web app to open, or falls back to a configured URL. init copies
 * per-app versions and the offer task's load config from AppInfo.appConfig into two maps and runs
 * each source's own init. loadApp reads those maps, picks the first matching source, trying
 * RemoteSource before AssetsSource, and checks whether the built entry file exists. Call init
 * before loadApp, or both maps stay empty and the defaults apply.
 */
package com.selvador.ang.web

import com.selvador.ang.AppInfo
import com.selvador.ang.entity.AppConfig
import com.selvador.ang.util.LogManager
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadStrategy(private val scope: CoroutineScope) {

    private var appVersion = mutableMapOf<String, Int>()
    /**
     * Only the offer task's config is stored, so any other appId gets a null config and falls back
     * to load type 1.
     */
    private var appConfigMap = mutableMapOf<String, AppConfig.WebAppLoadConfig>()

    private val sources by lazy {
        listOf(
            RemoteSource(scope),
            AssetsSource(scope)
        )
    }

    fun init() {
        AppInfo.appConfig?.let { env ->
            env.htmlapp.forEach {
                appVersion[it.appId] = it.version
            }
            appConfigMap[env.offertask.appid] = env.offertask
        }
        sources.forEach { it.init() }
    }

    /**
     * 返回应用入口地址：本地html文件存在时为file://路径，否则为配置的mainUrl，都没有时为空串
     */
    fun loadApp(appId: String) : String{
        val loadConfig = appConfigMap[appId]
        // An app missing from the version map gets 0, so load type 2 then accepts any source with
        // a directory.
        val latestVersion = appVersion[appId] ?: 0

        fun genSrc(): AppSource? {
            with(loadConfig?.loadType ?: 1) {
                return when (this) {
                    /*取第一个目录非空的来源*/
                    1 -> {
                        return sources.firstOrNull {
                            it.getAppDir(appId).isNullOrEmpty().not()
                        }
                    }
                    /*取第一个目录非空且版本不低于[latestVersion]的来源*/
                    2 -> {
                        // Example: with latestVersion 3, a source holding version 2 is skipped; a
                        // source reporting no version counts as 0.
                        return sources.firstOrNull {
                            it.getAppDir(appId).isNullOrEmpty().not() && (it.getAppVersion(appId)
                                ?: 0) >= latestVersion
                        }
                    }
                    else -> {
                        return null
                    }
                }
            }
        }
        val appSrc = genSrc()
        val htmlPath = PathManager.genHtmlPath(
            appSrc?.getAppDir(appId) ?: "",
            appSrc?.getEntryPath(appId) ?: loadConfig?.mainFile ?: ""
        )
        LogManager.d("loadApp: config=$loadConfig, latestVersion=$latestVersion, src=$appSrc, htmlPath=$htmlPath")
        return when{
            FileUtils.isFileExists(htmlPath) -> {
                PathManager.INTERNAL_PREFIX + htmlPath
            }
            loadConfig?.mainUrl != null -> {
                loadConfig.mainUrl
            }
            else -> ""
        }
    }
}
