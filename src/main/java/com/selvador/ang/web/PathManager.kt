package com.selvador.ang.web

import com.blankj.utilcode.util.PathUtils

internal object PathManager {

    /**
     * Prepended only when the built file exists, turning an absolute path into a URL.
     */
    const val INTERNAL_PREFIX = "file://"

    /**
     * Lives under the app's internal files directory; local downloads go to "local", fallback
     * packages to "asset".
     */
    private val basePath = PathUtils.getInternalAppFilesPath() + "/webapp"

    /**
     * 结构约定：文件夹名称为[appId]，内部必须有 dist 文件夹
     */
    private const val STRUCT_PATH = "dist"

    /**
     * 资源文件的位置
     */
    private const val INTERNAL_ASSETS = "file:///android_asset"

    val assetDirPath: String
        get() = "html"

    /**
     * 用最终的文件夹来组合出html文件的位置
     */
    fun genHtmlPath(dir: String, fileName: String): String {
        // Only joins strings. Example: ".../webapp/local/game" and "index.html" give
        // ".../webapp/local/game/dist/index.html".
        return "$dir/$STRUCT_PATH/$fileName"
    }

    /**
     * 本地下载文件位置
     */
    fun getLocalDownloadPath(url: String): String {
        // The file is named by the URL's last segment, so two URLs ending in the same name share
        // one download file.
        val fileName = url.substringAfterLast('/')
        return "$basePath/local/$fileName"
    }

    /**
     * 本地下载文件夹
     */
    fun getLocalSourcePath(appId: String): String {
        return "$basePath/local/$appId"
    }

    /**
     * assets 文件路径
     */
    fun getAssetFilePath(fileName: String): String {
        return "$assetDirPath/$fileName"
    }

    /**
     * 备用包下载文件夹
     */
    fun getAssetExtSourcePath(appId: String): String {
        return "$basePath/asset/$appId"
    }

    /**
     * 备用包下载文件
     */
    fun getAssetExtFilePath(fileName: String): String {
        return "$basePath/asset/$fileName"
    }
}
