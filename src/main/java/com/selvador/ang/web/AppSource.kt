package com.selvador.ang.web

/**
 * A place a web app can be loaded from. Each app lives in a folder named after its appId, with
 * its files under dist.
 */
internal interface AppSource {

    /**
     * Prepares the source's apps; called once the app config is known.
     */
    fun init()

    /**
     * The app's folder, or null when this source does not hold the app.
     */
    fun getAppDir(appId: String): String?

    /**
     * The entry file inside dist, or null when the source does not know it.
     */
    fun getEntryPath(appId: String): String?

    fun getAppVersion(appId: String): Int?
}
