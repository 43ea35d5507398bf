/*
 * Serves web apps downloaded from the remote config and unpacked into local storage. init compares
 * each configured app with the record kept in MMKV and launches a download in the given scope for
 * newer ones. handleDownloaded checks the MD5, unzips into the app's local folder and only then
 * writes the record. The getters read that record, so an app counts as present only after an
 * archive passed the MD5 check and unzipping returned.
 */
package com.selvador.ang.web

import com.selvador.ang.AppInfo
import com.selvador.ang.entity.AppConfig
import com.selvador.ang.extension.fromJsonSafe
import com.selvador.ang.util.LogManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ZipUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp

internal class RemoteSource(private val scope: CoroutineScope) : AppSource {

    /**
     * Keyed by appId; each value is the JSON of the AppConfig.WebApp last unpacked.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(RemoteSource::class.simpleName) }

    private fun getLocalWebAppInfo(appId: String): AppConfig.WebApp? {
        // Each getter decodes the record again on every call.
        return mmkv.decodeString(appId).fromJsonSafe(AppConfig.WebApp::class.java)
    }

    override fun getAppDir(appId: String): String? {
        return if (getLocalWebAppInfo(appId) != null) {
            PathManager.getLocalSourcePath(appId)
        } else {
            null
        }
    }

    override fun getEntryPath(appId: String): String? {
        return getLocalWebAppInfo(appId)?.mainFile
    }

    override fun getAppVersion(appId: String): Int? {
        return getLocalWebAppInfo(appId)?.version
    }

    override fun init() {
        AppInfo.appConfig?.let { env ->
            env.htmlapp?.forEach {
                if (it.newThan(getLocalWebAppInfo(it.appId))) {
                    // Runs in a coroutine, so init returns before the download ends and the log
                    // below is written at once.
                    download2Local(it)
                    LogManager.d("init: " + it.appId + " start download. version=${it.version}")
                } else {
                    LogManager.d("init: " + it.appId + " is up-to-date. version=${it.version}")
                }
            }
        }
    }

    private fun download2Local(remoteAppInfo: AppConfig.WebApp) {
        scope.launch {
            //开始下载文件
            val url = remoteAppInfo.url
            val filePath = PathManager.getLocalDownloadPath(url)
            val task = RxHttp.get(url).toDownload(filePath)
            // Catches failures of both the download and handleDownloaded, such as the
            // unsupported-format error, and only logs them.
            runCatching {
                task.await()
            }.mapCatching {
                LogManager.d("download2Local: handleDownloaded. filePath=$filePath,remoteAppInfo=$remoteAppInfo")
                handleDownloaded(remoteAppInfo)
            }.onFailure {
                LogManager.d("download2Local: failure. $it")
            }
            LogManager.d("download2Local: clean")
            // Runs after success and failure alike, so the archive is never kept once handling
            // ends.
            FileUtils.delete(filePath)
        }
    }

    suspend fun handleDownloaded(remoteAppInfo: AppConfig.WebApp) {
        withContext(Dispatchers.IO) {
            val url = remoteAppInfo.url
            //准备路径
            val unzipDirPath = PathManager.getLocalSourcePath(remoteAppInfo.appId)
            // Recomputes the same path download2Local wrote to, so both must derive it from the
            // same URL.
            val filePath = PathManager.getLocalDownloadPath(url)
            //校验文件
            val fileMD5 = FileUtils.getFileMD5ToString(filePath).uppercase()
            val remoteMD5 = remoteAppInfo.md5.uppercase()
            // Both sides are upper-cased, so case does not matter. On a mismatch nothing is
            // unzipped or recorded, and the caller still deletes the archive.
            if (fileMD5 != remoteMD5) {
                LogManager.d("handleDownloaded: MD5 not match!. $remoteAppInfo")
                return@withContext
            } else {
                //解压文件
                FileUtils.createOrExistsDir(unzipDirPath)
                // The extension comes from the URL's last segment, so only names ending in "zip"
                // are unpacked; any other extension throws.
                when (FileUtils.getFileExtension(filePath)) {
                    "zip" ->
                        ZipUtils.unzipFile(filePath, unzipDirPath)
                    else ->
                        error("不支持的格式！ ${FileUtils.getFileExtension(filePath)}")
                }
                // Written last, so the getters report the new version only after unzipping has
                // returned.
                mmkv.encode(remoteAppInfo.appId, GsonUtils.toJson(remoteAppInfo))
                LogManager.d("handleDownloaded: ${remoteAppInfo.appId} decompress done.")
            }
        }
    }
}
