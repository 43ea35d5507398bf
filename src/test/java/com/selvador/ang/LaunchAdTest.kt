/*
 * Drives the app under Robolectric to check two ad behaviours: which returns to the foreground
 * start the launch-ad screen, and that the mock native popup ignores its close button until its
 * countdown has run. Activities are built by hand and moved through their lifecycle calls in a
 * fixed order, so each pause, stop, restart and resume below stands for a move to or from the
 * background. The helpers advance the main looper, search a view tree for an "Ad" label, and reset
 * static state that earlier tests in the same JVM leave behind.
 */
package com.selvador.ang

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvador.ang.ui.LaunchAdActivity
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.ui.PopNativeMockAd
import com.selvador.ang.util.LaunchAdManager
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.web.WebManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchAdTest {

    /**
     * Advances Robolectric's paused main looper by the given time, running every posted task and
     * delay that falls due within it, such as the popup's countdown.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Depth-first search that stops at the first TextView reading exactly "Ad"; a view that is
     * neither text nor a group counts as no ad.
     */
    private fun hasAd(view: View): Boolean = when (view) {
        is TextView -> view.text.toString() == "Ad"
        is ViewGroup -> (0 until view.childCount).any { hasAd(view.getChildAt(it)) }
        else -> false
    }

    /**
     * The test JVM shares its statics: utilcode's foreground tracker forgets the activities earlier
     * tests left started, and the app forgets their launch ad and ad shows (its clock is real time).
     */
    private fun forgetEarlierTests() {
        // Reflection on private statics: each field name must match the class exactly, or the test
        // fails with NoSuchFieldException before any assertion.
        val tracker = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val instance = tracker.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        // Clears the foreground count that earlier tests' started activities raised, so only this
        // test's own stops and restarts decide foreground and background.
        tracker.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(instance, 0)
        tracker.getDeclaredField("mIsBackground").apply { isAccessible = true }.setBoolean(instance, false)
        // A last launch time of zero puts the 120 s gap far in the past, so the first return in
        // this test may show the ad.
        LaunchAdManager::class.java.getDeclaredField("lastLaunchTime").apply { isAccessible = true }.setLong(LaunchAdManager, 0L)
        (AdStat::class.java.getDeclaredField("lastShowTime").apply { isAccessible = true }
            .get(AdManager.default.adContext.stat) as MutableMap<*, *>).clear()
    }

    @Test
    fun returningToForegroundShowsTheAloneSplashNotFromWebViewNorWithin120s() {
        AppHost.start()
        // Waits until an app config exists and ServerCommom reports init before any activity is
        // built.
        AppHost.runUntil(15000) { AppInfo.appConfig?.takeIf { ServerCommom.instance.isInit() } }
        forgetEarlierTests()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()

        // back from the background onto the web view: no launch ad
        WebManager.jump(home.get(), WebManager.OFFER)
        // Under Robolectric the jump only records the intent; the test builds the web screen from
        // it itself.
        val webIntent = shadowOf(home.get()).nextStartedActivity
        home.pause()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, webIntent).setup()
        home.stop()
        // With both screens stopped the app is in the background; restarting the web screen brings
        // it back with the web view on top.
        web.pause().stop()
        web.restart().resume()
        // No activity started within 1.5 s means the return onto the web view showed no launch ad.
        assertNull(AppHost.runUntil(1500) { shadowOf(web.get()).nextStartedActivity })
        web.pause().stop().destroy()

        // back onto home: the alone manager's splash, and its close ends the screen
        home.restart().resume()
        val next = AppHost.runUntil(3000) { shadowOf(home.get()).nextStartedActivity }
        assertEquals(LaunchAdActivity::class.java.name, next?.component?.className)
        home.pause()
        val launch = Robolectric.buildActivity(LaunchAdActivity::class.java, next).setup()
        // Up to 2 s for an "Ad" label to appear in the ad screen, then up to 5 s for that screen
        // to finish without any click from the test.
        assertNotNull(AppHost.runUntil(2000) { true.takeIf { hasAd(launch.get().window.decorView) } })
        assertNotNull(AppHost.runUntil(5000) { true.takeIf { launch.get().isFinishing } })
        launch.pause().stop().destroy()
        home.resume()

        // again within 120 s: nothing
        home.pause().stop()
        // This return falls within 120 s of the ad just shown, so nothing may start.
        home.restart().resume()
        assertNull(AppHost.runUntil(1500) { shadowOf(home.get()).nextStartedActivity })
    }

    @Test
    fun mockNativePopupClosesOnlyAfterItsCountdown() {
        AppHost.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = false
        // The callback only records that the popup reported its close.
        PopNativeMockAd.show(host) { closed = true }
        val close = host.window.decorView.findViewById<View>(R.id.stvClose)!!
        // After 2.5 s the native ad is in the popup but the countdown is not over, so the first
        // click must leave it open.
        idle(2500)
        assertTrue("native ad in the popup", hasAd(host.window.decorView))
        close.performClick()
        assertFalse(closed)
        // Four more seconds pass the countdown, so the same close button now fires the callback.
        idle(4000)
        close.performClick()
        assertTrue(closed)
    }
}
