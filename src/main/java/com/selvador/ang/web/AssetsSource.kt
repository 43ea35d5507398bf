/*
 * Unpacks the zips in the assets' html folder in the background and reports which app folders
 * exist. init copies each zip out of the assets, unzips it into the app's folder and deletes the
 * copy; getAppDir returns that folder once it is on disk.
 */
package com.selvador.ang.web

import com.selvador.ang.util.LogManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fallback bundled with the app: each assets/html/<appId>.zip is unpacked once into its own
 * folder. Its version is unknown, so it counts as the oldest, and the entry file comes from the
 * config.
 */
internal class AssetsSource(private val scope: CoroutineScope) : AppSource {

    override fun getAppDir(appId: String): String? {
        // Null while the folder is not on disk, for example before init has unpacked it.
        val dir = PathManager.getAssetExtSourcePath(appId)
        return if (FileUtils.isDir(dir)) dir else null
    }

    override fun getEntryPath(appId: String): String? = null

    override fun getAppVersion(appId: String): Int? = null

    override fun init() {
        // Runs on the IO dispatcher in the given scope, so init returns before unpacking ends.
        scope.launch(Dispatchers.IO) {
            // A null listing is treated as no zips at all.
            val zipNames = Utils.getApp().assets.list(PathManager.assetDirPath)
                ?.filter { it.endsWith(".zip") } ?: emptyList()
            zipNames.forEach { zipName ->
                val appId = zipName.removeSuffix(".zip")
                val unzipDirPath = PathManager.getAssetExtSourcePath(appId)
                // An existing folder is taken as done; the zip is neither copied nor unzipped
                // again.
                if (FileUtils.isDir(unzipDirPath)) {
                    LogManager.d("init: asset $appId is unpacked.")
                    return@forEach
                }
                val filePath = PathManager.getAssetExtFilePath(zipName)
                // A failing zip is logged and the loop goes on to the next one.
                runCatching {
                    ResourceUtils.copyFileFromAssets(PathManager.getAssetFilePath(zipName), filePath)
                    ZipUtils.unzipFile(filePath, unzipDirPath)
                }.onSuccess {
                    LogManager.d("init: asset $appId unpacked.")
                }.onFailure {
                    LogManager.d("init: asset $appId failure. $it")
                }
                // The copy is deleted whether unzipping worked or not.
                FileUtils.delete(filePath)
            }
        }
    }
}
