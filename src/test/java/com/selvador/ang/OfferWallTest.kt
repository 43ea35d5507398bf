/*
 * Tests how offer-wall web apps are found, loaded and opened. Before each test the app runs until
 * the downloaded offer wall is unzipped, the bundled copy is unpacked and the user is logged in to
 * the point wall, and the config of that moment is kept. strategy() builds a LoadStrategy over a
 * changed config by writing AppInfo's private static only while init() runs, and withoutDownload()
 * hides the offer wall's download record in RemoteSource's MMKV store so the bundled copy is all
 * that is left. The tests cover the page the balance button opens and its JS bridge, the
 * CACHE_FIRST and VERSION_FIRST orders, MD5 and zip checks on downloads, and WebApp's version
 * comparison.
 */
package com.selvador.ang

import android.view.KeyEvent
import com.google.gson.JsonParser
import com.selvador.ang.entity.AppConfig
import com.selvador.ang.ui.BuyVipActivity
import com.selvador.ang.web.IJsInterface
import com.selvador.ang.web.LoadStrategy
import com.selvador.ang.web.PathManager
import com.selvador.ang.web.RemoteSource
import com.selvador.ang.web.WebManager
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferWallTest {
    private val offer = WebManager.OFFER
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A getter, not a stored value: each use opens the MMKV instance named after RemoteSource,
     * whose offer entry the tests read and rewrite.
     */
    private val remoteStore get() = MMKV.mmkvWithID(RemoteSource::class.simpleName)
    private lateinit var config: AppConfig

    /** The app as started: the downloaded zip unzipped, the bundled one unpacked, the user logged in to the wall. */
    @Before
    fun start() {
        AppHost.start()
        // Waits up to 20 s for all three conditions together; a loadApp result containing
        // "/local/" means the downloaded copy is in use.
        config = AppHost.runUntil(20000) {
            AppInfo.appConfig.takeIf {
                WebManager.loadStrategy.loadApp(offer).contains("/local/") && UserManager.isPointWallLogin() &&
                    File(PathManager.getAssetExtSourcePath(offer)).isDirectory
            }
        }!!
    }

    /** A fresh strategy over [loadConfig] and [apps] as the app config (restored afterwards). */
    private fun strategy(loadConfig: AppConfig.WebAppLoadConfig, apps: List<AppConfig.WebApp>): LoadStrategy {
        // appConfig is a private static field, so it is read and written with a null receiver.
        val field = AppInfo::class.java.getDeclaredField("appConfig").apply { isAccessible = true }
        field.set(null, config.copy(htmlapp = apps, offertask = loadConfig))
        try {
            // init() runs while the changed config is in place; the finally restores the real one
            // before loadApp is called, so each strategy works from what init read.
            return LoadStrategy(scope).apply { init() }
        } finally {
            field.set(null, config)
        }
    }

    private fun <T> withoutDownload(block: () -> T): T {
        // Saves and clears the offer wall's download record; the finally puts it back even when
        // block throws, so later tests still find the download.
        val stored = remoteStore.decodeString(offer)
        remoteStore.encode(offer, null as String?)
        try {
            return block()
        } finally {
            remoteStore.encode(offer, stored)
        }
    }

    @Test
    fun balanceOpensDownloadedOfferWallWithBridge() {
        val buy = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        // The balance button starts the web screen; Robolectric only records the intent, which the
        // test then launches.
        buy.binding.stvBalance.performClick()
        val intent = shadowOf(buy).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = shadowOf(web.webView)
        val entry = view.lastLoadedUrl
        // The loaded page is the downloaded copy's main file, and it must define globalRefresh,
        // which the screen calls once the page is loaded.
        assertTrue(entry, entry.endsWith("/webapp/local/offertask/dist/" + config.offertask.mainFile))
        assertTrue(File(URI(entry)).readText().contains("globalRefresh"))
        assertEquals("globalRefresh()", view.lastEvaluatedJavascript)

        // the local page reaches no other file and no other origin from script
        assertFalse(web.webView.settings.allowFileAccessFromFileURLs)
        assertFalse(web.webView.settings.allowUniversalAccessFromFileURLs)

        val bridge = view.getJavascriptInterface("android") as IJsInterface
        assertEquals(UserManager.getPointWallToken(), bridge.getUserToken())
        // getUserInfo returns JSON; the first userAmount entry must have currency type 10001.
        val amount = JsonParser.parseString(bridge.getUserInfo()).asJsonObject.getAsJsonArray("userAmount")[0].asJsonObject
        assertEquals(10001, amount["currencyType"].asInt)

        // Back steps through the page history (the entry, then a page the app went on to), then closes the screen
        view.pushEntryToHistory(entry)
        // History is now entry, then main URL: the first Back returns to entry and keeps the
        // screen, and the second, with no history left, finishes it.
        view.pushEntryToHistory(config.offertask.mainUrl)
        // Sends a full press, key down then key up, as a hardware Back key does.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { web.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals(entry, web.webView.url)
        assertFalse(web.isFinishing)
        back()
        assertTrue(web.isFinishing)
    }

    @Test
    fun cacheFirstTakesDownloadThenBundledThenMainUrlElseNothing() {
        // CACHE_FIRST order: downloaded copy, then bundled asset, then the config's main URL, else
        // "".
        val load = config.offertask.copy(loadType = AppConfig.WebAppLoadConfig.CACHE_FIRST)
        val strategy = strategy(load, config.htmlapp)
        assertTrue(strategy.loadApp(offer).contains("/webapp/local/offertask/dist/"))
        withoutDownload {
            val bundled = strategy.loadApp(offer)
            assertTrue(bundled, bundled.startsWith("file://") && bundled.contains("/webapp/asset/offertask/dist/"))
        }
        // an app that no source holds opens the config's main URL
        assertEquals(load.mainUrl, strategy(load.copy(appid = "other"), emptyList()).loadApp("other"))
        // an app without config nor source opens nothing
        assertEquals("", strategy.loadApp("none"))
        // With an id that gives "" the jump starts no activity at all.
        val buy = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        WebManager.jump(buy, "none")
        assertNull(shadowOf(buy).nextStartedActivity)
    }

    @Test
    fun versionFirstSkipsSourcesOlderThanConfig() {
        val load = config.offertask.copy(loadType = AppConfig.WebAppLoadConfig.VERSION_FIRST)
        val current = config.htmlapp[0]
        // A config version equal to the download's lets the downloaded copy be taken.
        assertTrue(strategy(load, listOf(current)).loadApp(offer).contains("/webapp/local/"))
        // a newer version than the download (same zip, so nothing is fetched): neither source is taken
        assertEquals(load.mainUrl, strategy(load, listOf(current.copy(version = current.version + 1))).loadApp(offer))
        // no version asked: the bundled app counts
        withoutDownload {
            assertTrue(strategy(load, emptyList()).loadApp(offer).contains("/webapp/asset/"))
        }
        // With load type 3 the main URL is chosen, although a matching download exists.
        assertEquals(load.mainUrl, strategy(load.copy(loadType = 3), listOf(current)).loadApp(offer))
    }

    @Test
    fun downloadIsUnzippedOnlyWhenMd5Matches() = runBlocking {
        val zip = RuntimeEnvironment.getApplication().assets.open("html/offertask.zip").readBytes()
        // The md5 "00" matches no file; version 3 is what getAppVersion must report once the zip
        // is accepted.
        val app = AppConfig.WebApp("md5app", 3, "00", "https://api.config-service.example/app/v1/md5app.zip", "index.html")
        val source = RemoteSource(scope)
        // Clearing the record makes this app start with no download.
        remoteStore.encode(app.appId, null as String?)
        // Writes the bundled zip at the download path derived from app.url, so handleDownloaded
        // finds it as a finished download.
        fun downloaded() = File(PathManager.getLocalDownloadPath(app.url)).apply { parentFile!!.mkdirs(); writeBytes(zip) }

        downloaded()
        source.handleDownloaded(app)
        // MD5 "00" does not match the file, so no app directory is recorded.
        assertNull(source.getAppDir(app.appId))

        // The file's MD5 as lowercase hex, the form handleDownloaded accepts as matching.
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
        // The file is written again so the second attempt starts from the same bytes.
        downloaded()
        source.handleDownloaded(app.copy(md5 = md5))
        assertEquals(3, source.getAppVersion(app.appId))
        assertTrue(File(PathManager.genHtmlPath(source.getAppDir(app.appId)!!, source.getEntryPath(app.appId)!!)).isFile)
    }

    @Test
    fun downloadThatIsNoZipIsDroppedAndDeleted() = runBlocking {
        // the config's main page as a web app's download: its MD5 matches, but it is no zip
        val url = config.offertask.mainUrl
        // Fetches the real main page over the network, so this test needs network access.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(page).joinToString("") { "%02x".format(it) }
        val app = AppConfig.WebApp("pageapp", 1, md5, url, "index.html")
        remoteStore.encode(app.appId, null as String?)
        val field = AppInfo::class.java.getDeclaredField("appConfig").apply { isAccessible = true }
        field.set(null, config.copy(htmlapp = listOf(app)))
        try {
            // RemoteSource gets the coroutineScope as its scope, so coroutineScope returns only
            // after every coroutine launched in it has finished.
            coroutineScope { RemoteSource(this).init() }
        } finally {
            field.set(null, config)
        }
        // A fresh RemoteSource reads the stored state: no directory is recorded and the downloaded
        // file is gone.
        assertNull(RemoteSource(scope).getAppDir(app.appId))
        assertFalse(File(PathManager.getLocalDownloadPath(url)).exists())
    }

    @Test
    fun webAppIsNewerOnlyWithOtherZipAndHigherVersion() {
        val local = AppConfig.WebApp("offertask", 1, "AA", "u", null)
        // isSame compares appId and md5 but not version; null never matches.
        assertTrue(local.isSame(local.copy(version = 5)))
        assertFalse(local.isSame(local.copy(md5 = "BB")) || local.isSame(local.copy(appId = "x")) || local.isSame(null))
        // Anything is newer than null; otherwise newThan needs both a different md5 and a higher
        // version, as the three cases below show.
        assertTrue(local.newThan(null))
        assertTrue(local.copy(version = 2, md5 = "BB").newThan(local))
        assertFalse(local.copy(version = 2).newThan(local))
        assertFalse(local.copy(md5 = "BB").newThan(local))
    }
}
