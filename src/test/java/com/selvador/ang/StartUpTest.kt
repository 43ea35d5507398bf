package com.selvador.ang

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.util.MmkvManager
import com.selvador.ang.util.ServerCommom
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Test
    fun launcherActivityReachesHome() {
        AppHost.start()
        // setup() takes the activity through create, start and resume, so its start-up work is
        // already under way when the wait below begins.
        val splash = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
        val next = AppHost.runUntil(8000) { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** The initializers leave the app config, the server list (also cached), the point-wall login and events sent. */
    @Test
    fun initializersBringUpConfigServersLoginAndEvents() {
        val app = AppHost.start()
        val ready = AppHost.runUntil(15000) {
            // takeIf turns the combined check into true or null, because runUntil keeps running
            // until its block gives a non-null value.
            true.takeIf {
                AppInfo.appConfig != null && ServerCommom.instance.isInit() && !ServerCommom.instance.serverListEmpty() &&
                    UserManager.isPointWallLogin() && AdManager.default.isInit() && events().has("c_server_list_load_success")
            }
        }
        assertNotNull("config, servers, login, ads and events", ready)
        assertEquals("A", AppInfo.firebaseConfig.getString("ad_show"))
        // The ad config held in memory must match the copy stored through MmkvManager, which is
        // the cache the second init below reads.
        assertEquals(ServerCommom.instance.adConfig, MmkvManager.decodeRemoteServerConfig()?.adConfig)
        // the next start takes the cached list at once, before either mirror answers
        ServerCommom.instance.localtionServerlist = null
        ServerCommom.instance.init(app, null)
        // No time is run between init and this check, so only a list filled during the init call
        // itself passes.
        assertTrue(ServerCommom.instance.localtionServerlist!!.isNotEmpty())
    }

    /** The splash shows in the content view and its close opens home; without an ad in 5 s home opens anyway. */
    @Test
    fun splashShowsThenHomeOrTimesOut() {
        AppHost.start()
        val splash = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
        val ad = AppHost.runUntil(3000) { if (splash.adShow) splash else null }
        assertNotNull("splash ad shown", ad)
        val content = splash.findViewById<ViewGroup>(R.id.content)!!
        assertTrue(content.children.any { it is TextView && it.text.toString() == "Ad" })
        // Nothing may be launched while the placeholder splash is still up.
        assertNull(shadowOf(splash).nextStartedActivity)
        // The placeholder splash closes itself after Placeholder.SPLASH_MS, 3000 ms, so home must
        // follow within the 5000 ms wait.
        assertEquals(MainActivity::class.java.name, AppHost.runUntil(5000) { shadowOf(splash).nextStartedActivity }?.component?.className)

        // This baseline makes the check below need a rise caused by this activity, not just events
        // counted by earlier tests.
        val before = events().optInt("c_app_open_fail")
        val saved = AdManager.default.externalShowStrategy
        // a network that never answers the splash request
        AdManager.default.externalShowStrategy = object : AdShowStrategy {
            override val adContext get() = AdManager.default.adContext
            override fun accept(adType: AdType) = adType == AdType.Splash
        }
        try {
            val silent = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
            // At 4500 ms the 5 s splash timeout has not yet passed, so no launch may have
            // happened.
            AppHost.runUntil(4500) { shadowOf(silent).nextStartedActivity }.let { assertNull(it) }
            // The next 6000 ms span the timeout at about 5 s, so home must open within this
            // window.
            assertEquals(MainActivity::class.java.name, AppHost.runUntil(6000) { shadowOf(silent).nextStartedActivity }?.component?.className)
            assertNotNull(AppHost.runUntil(5000) { true.takeIf { events().optInt("c_app_open_fail") > before } })

            // a splash that comes after the timeout opened home (it shows at 6 s and closes 3 s on) opens home no second time
            AdManager.default.externalShowStrategy = object : AdShowStrategy {
                override val adContext get() = AdManager.default.adContext
                override fun accept(adType: AdType) = adType == AdType.Splash
                override fun showSplash(container: ViewGroup, adShowListener: AdShowListener?, adInteractionListener: AdInteractionListener?) {
                    // The default splash appears 6 s after the request and closes itself 3000 ms
                    // later, at about 9 s.
                    Handler(Looper.getMainLooper()).postDelayed({
                        AdManager.default.defaultShowStrategy.showSplash(container, adShowListener, adInteractionListener)
                    }, 6000)
                }
            }
            val late = Robolectric.buildActivity(AppOpenActivity::class.java).setup().get()
            assertEquals(MainActivity::class.java.name, AppHost.runUntil(6000) { shadowOf(late).nextStartedActivity }?.component?.className)
            // A block that always gives null just runs the full 6000 ms, which takes time well
            // past the late splash's close at about 9 s.
            AppHost.runUntil(6000) { null }
            // The timeout's launch was already taken by the wait above, so any intent here would
            // be a second start of home.
            assertNull(shadowOf(late).nextStartedActivity)
        } finally {
            AdManager.default.externalShowStrategy = saved
        }
    }

    /** The event counts the backend stand-in received from SelfTracker. */
    private fun events() = JSONObject(
        OkHttpClient().newCall(Request.Builder().url("https://api.events.example/ev.php").build()).execute().body!!.string()
    )
}
