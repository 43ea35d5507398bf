/*
 * Exercises the home screen's connect flow: tapping connect, the countdown, the speed-up dialog on
 * the connected state, the ad that may follow and the result page. Tests push codes into
 * MainViewModel.testConnectResult and watch the views react. Tapping connect sets 2 with a
 * 15-second countdown, 3 brings the dialog, and 4 returns the screen to idle. Home bundles the
 * activity, its binding and its view model with waits for the dialog and the result page, and
 * openHome builds it once a current server exists. The ad_show remote default decides what follows
 * the dialog, and the test that changes it restores A.
 */
package com.selvador.ang

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.selvador.ang.databinding.ActivityHomeBinding
import com.selvador.ang.ui.MainActivity
import com.selvador.ang.ui.MainConnectHelper
import com.selvador.ang.ui.PopNativeMockAd
import com.selvador.ang.util.MmkvManager
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.util.Utils
import com.selvador.ang.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @Test
    fun connectShowsSpeedUpDialogThenResultPage() {
        AppHost.start()
        // The server whose name and ports the result page is expected to show.
        MmkvManager.encodeRemoteSelectedServer("video-free-1")
        val home = openHome()
        home.binding.buttonConnect.performClick()
        // Tapping connect sets 2 at once and shows the countdown at 15 in place of the connect
        // image.
        assertEquals(2, home.model.testConnectResult.value)
        assertEquals("15", home.binding.textConnectTimer.text.toString())
        assertEquals(View.VISIBLE, home.binding.textConnectTimer.visibility)
        assertEquals(View.GONE, home.binding.imgConnect.visibility)
        AppHost.runUntil(300) { null }
        val dialog = home.waitDialog()
        assertEquals(home.activity.getString(R.string.connect_success_desc), home.binding.touchMeConnectTv.text.toString())
        assertEquals(View.GONE, home.binding.textConnectTimer.visibility)

        // ad_show "A" (AppInfo's default): "No, thanks" shows an interstitial over the window
        val decor = home.activity.window.decorView as ViewGroup
        // Caches an interstitial first, so the positive button has one to show.
        AdManager.default.preloadByEnv(AdType.Interstitial)
        AppHost.runUntil(1000) { null }
        val before = decor.childCount
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A new child on the decor view counts as the ad; runUntil yields null on timeout, hence
        // the == true.
        assertTrue(AppHost.runUntil(3000) { (decor.childCount > before).takeIf { it } } == true)
        // Tapping the topmost child, the ad view, lets the flow go on to the result page.
        decor.getChildAt(decor.childCount - 1).performClick()
        val page = home.binding.connectSuccessView
        AppHost.runUntil(3000) { home.binding.connectSuccess.takeIf { it.visibility == View.VISIBLE } }
        // The result page's own ad loads separately, so it is waited for too.
        AppHost.runUntil(3000) { page.adContainer.takeIf { it.childCount > 0 } }
        assertEquals(View.GONE, home.binding.mainContent.visibility)
        assertEquals("Video Free", page.connectedServerName.text.toString())
        assertEquals("127.0.0.1", page.ipValue.text.toString())
        // The local HTTP and SOCKS ports expected with this setup.
        assertEquals("12345", page.lanHttpPort.text.toString())
        assertEquals("12341", page.lanSocksPort.text.toString())
        assertEquals(Utils.getLocalIPAddress(), page.lanIp.text.toString())
        // Elapsed connection time in hh:mm:ss form.
        assertTrue(page.connectTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertTrue(page.adContainer.childCount > 0)
    }

    @Test
    fun countdownEndReportsFailureAndReturnsToIdle() {
        val home = openHome()
        // A separate binding and view model, so the helper drives views the activity does not
        // touch.
        val binding = ActivityHomeBinding.inflate(home.activity.layoutInflater)
        val model = MainViewModel()
        // attach ties the helper to the activity's lifecycle; connecting starts the 15-second
        // countdown directly.
        MainConnectHelper().apply { attach(home.activity.lifecycle, binding, model) }.connecting()
        assertEquals("15", binding.textConnectTimer.text.toString())
        // When the countdown runs out the model gets 4; the wait allows 20 s for the 15-second
        // count.
        assertEquals(4, AppHost.runUntil(20000) { model.testConnectResult.value?.takeIf { it == 4 } })
        assertEquals(View.GONE, binding.textConnectTimer.visibility)
        assertEquals(View.VISIBLE, binding.imgConnect.visibility)
        assertEquals(home.activity.getString(R.string.connect_click_desc), binding.touchMeConnectTv.text.toString())
    }

    @Test
    fun testResultAfterFailureIsDropped() {
        val home = openHome()
        home.binding.buttonConnect.performClick()
        // Set right after tapping connect, before the real attempt answers.
        home.model.testConnectResult.value = 4 // what a failed test or the countdown's end reports
        AppHost.runUntil(4000) { null } // the real test answers meanwhile
        // The later answer must neither overwrite 4 nor bring up the dialog.
        assertEquals(4, home.model.testConnectResult.value)
        assertEquals(View.VISIBLE, home.binding.mainContent.visibility)
        assertEquals(View.GONE, home.binding.textConnectTimer.visibility)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun droppedConnectionCancelsTheSpeedUpDialogAndItsResultPage() {
        val home = openHome()
        // Setting 3, then 1 at once: the dialog that 3 would lead to must not appear.
        home.model.testConnectResult.value = 3
        home.model.testConnectResult.value = 1 // before connectedDelayShowAd has passed
        AppHost.runUntil(3000) { null }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        home.model.testConnectResult.value = 3
        val dialog = home.waitDialog()
        // 4 while the dialog shows must dismiss it and return to the idle page.
        home.model.testConnectResult.value = 4 // while the dialog shows
        AppHost.runUntil(1500) { null }
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, home.binding.mainContent.visibility)
        assertEquals(View.GONE, home.binding.connectSuccess.visibility)
    }

    @Test
    fun resultPageClockStopsWhenTheScreenIsDestroyed() {
        val home = openHome()
        // An owner whose lifecycle the test controls, so it can be destroyed while the activity
        // stays alive.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val binding = ActivityHomeBinding.inflate(home.activity.layoutInflater)
        val model = MainViewModel()
        // Attached to that owner, the helper stops its work when the owner, not the activity, is
        // destroyed.
        MainConnectHelper().attach(owner.registry, binding, model)
        val screen = Home(home.activity, binding, model)
        // the result page twice in a row, so its clock starts twice
        repeat(2) {
            // Connected state; dismissing the dialog leads on to the result page and starts its
            // clock.
            model.testConnectResult.value = 3
            screen.waitDialog().dismiss()
            AppHost.runUntil(1000) { null }
        }
        assertEquals(View.VISIBLE, binding.connectSuccess.visibility)
        // Destroying the owner must stop both clocks, not only the latest one.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // A tick already pending may still land, so the reading is taken after it.
        AppHost.runUntil(1200) { null }
        val shown = binding.connectSuccessView.connectTime.text.toString()
        AppHost.runUntil(2500) { null }
        // No change over 2.5 s means no clock still updates the view.
        assertEquals(shown, binding.connectSuccessView.connectTime.text.toString())
    }

    @Test
    fun speedUpDialogFollowsAdShowAndDefaultServer() {
        AppHost.start()
        // An empty selection makes the default server apply.
        MmkvManager.encodeRemoteSelectedServer("")
        val home = openHome()
        val decor = home.activity.window.decorView as ViewGroup
        val config = AppInfo.firebaseConfig
        try {
            // "B": nothing over the window, straight to the result page with the default server
            config.setDefaultsAsync(mapOf("ad_show" to "B"))
            var before = decor.childCount
            // With B, the positive button adds nothing on top of the window.
            home.waitDialog(connect = true).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            home.waitResult()
            assertEquals(before, decor.childCount)
            // Which default server is expected depends on whether the stored user's VIP time is
            // still ahead.
            val vip = System.currentTimeMillis() < (UserManager.getStoreUserInfo()?.vipExpireTime ?: 0)
            assertEquals(if (vip) "Video VIP" else "US Free", home.binding.connectSuccessView.connectedServerName.text.toString())
            home.binding.connectSuccessView.disconnect.performClick()
            assertEquals(View.VISIBLE, home.binding.mainContent.visibility)

            // "C": the native mock popup, when a native ad is cached
            config.setDefaultsAsync(mapOf("ad_show" to "C"))
            // C needs a cached native ad before the popup can show.
            AdManager.default.preloadByEnv(AdType.Native)
            AppHost.runUntil(1000) { null }
            home.waitDialog(connect = true).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Looks for a PopNativeMockAd among the decor view's children.
            assertTrue(AppHost.runUntil(1000) { (0 until decor.childCount).any { decor.getChildAt(it) is PopNativeMockAd }.takeIf { it } } == true)
            home.waitResult()
            home.binding.connectSuccessView.disconnect.performClick()

            // "Watch ad": the reward ad over the window
            AdManager.default.preloadByEnv(AdType.Reward)
            AppHost.runUntil(1000) { null }
            before = decor.childCount
            // The negative button shows the cached reward ad.
            home.waitDialog(connect = true).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            assertTrue(AppHost.runUntil(3000) { (decor.childCount > before).takeIf { it } } == true)
        } finally {
            // Restores A so later tests find the default ad_show.
            config.setDefaultsAsync(mapOf("ad_show" to "A"))
        }
    }

    class Home(val activity: MainActivity, val binding: ActivityHomeBinding, val model: MainViewModel) {
        /** Waits for the connected state and the speed-up dialog (tapping connect first if asked). */
        fun waitDialog(connect: Boolean = false): AlertDialog {
            if (connect) binding.buttonConnect.performClick()
            // Waits up to 10 s for the connected code 3.
            AppHost.runUntil(10000) { model.testConnectResult.value?.takeIf { it == 3 } }
            // Then waits up to 8 s for the latest dialog to be a showing AlertDialog; !! fails the
            // test if none appears.
            return AppHost.runUntil(8000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        }

        fun waitResult() {
            // Waits up to 3 s for the result page; the assert fails the test if it stays hidden.
            AppHost.runUntil(3000) { binding.connectSuccess.takeIf { it.visibility == View.VISIBLE } }
            assertEquals(View.VISIBLE, binding.connectSuccess.visibility)
        }
    }

    companion object {
        fun openHome(): Home {
            val app = AppHost.start()
            // The home screen needs a current server, so this waits up to 15 s for one.
            AppHost.runUntil(15000) { ServerCommom.instance.getCurrentServer(app) }
            // setup runs create, start and resume, so the layout is inflated and the activity is
            // live.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Binds the home layout from the first child of the content frame.
            val binding = ActivityHomeBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            AppHost.runUntil(1000) { null }
            // ViewModelProvider on the activity returns the instance scoped to it, so values the
            // tests set reach the activity's observers.
            return Home(activity, binding, ViewModelProvider(activity).get(MainViewModel::class.java))
        }
    }
}
