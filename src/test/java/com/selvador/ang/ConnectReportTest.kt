/*
 * Drives the connection report screen under Robolectric. One test reaches it by disconnecting from
 * the home page, and two others build its launch intent through ConnectReportActivity.jump from a
 * plain activity. The private report helper starts the screen from that intent, lets it settle for
 * 1.5 s and binds its root view, so each test asserts on the binding and on intents captured by
 * the shadows. Fake package-manager handlers and usage-stats data must be installed before the
 * click or lifecycle step that reads them.
 */
package com.selvador.ang

import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.selvador.ang.adpter.StarAdapter
import com.selvador.ang.databinding.ActivityConnectReportBinding
import com.selvador.ang.ui.ConnectReportActivity
import com.selvador.ang.ui.UsageAdapter
import com.selvador.ang.util.MmkvManager
import com.blankj.utilcode.util.Utils
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowUsageStatsManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectReportTest {
    @Test
    fun disconnectReturnsToConnectPageAndOpensReport() {
        // Picks the server whose name and address the report shows in its location line.
        MmkvManager.encodeRemoteSelectedServer("us-free-1")
        val home = HomeTest.openHome()
        // The negative button, the watch-ad choice, still leads to the result page that waitResult
        // waits for.
        home.waitDialog(connect = true).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        home.waitResult()
        // Read before disconnecting so the time passed on to the report can be compared with it.
        val connectedAt = home.model.lastConnectTime
        home.binding.connectSuccessView.disconnect.performClick()
        assertEquals(View.VISIBLE, home.binding.mainContent.visibility)
        assertEquals(View.GONE, home.binding.connectSuccess.visibility)
        // Drains started activities up to the report one, skipping any other screen launched on
        // the way; generateSequence ends at the first null, and first throws if no report intent
        // was started.
        val intent = generateSequence { shadowOf(home.activity).nextStartedActivity }
            .first { it.component?.className == ConnectReportActivity::class.java.name }
        // The extra key is read as written; 0 is only the fallback when the key is absent.
        assertEquals(connectedAt, intent.getLongExtra("上次连接的时间", 0))

        val (report, binding) = report(intent)
        assertEquals("US Free\n127.0.0.1", binding.stvLocation.text.toString())
        // The connection lasted only moments, so the duration line is expected to be under one
        // minute.
        assertTrue(binding.stvTime.text.startsWith(report.get().getString(R.string.connect_report_duration) + "\n00:00:"))
        assertTrue(binding.stvTraffic.text.startsWith(report.get().getString(R.string.connect_report_traffic) + "\n"))
        assertTrue(binding.stvDesc.text.contains("ANG"))
        assertEquals(5, binding.rvStar.adapter!!.itemCount)
        assertTrue(binding.adContainer.childCount > 0)
        // Usage access is not granted in this test, so the prompt to show usage stays visible.
        assertEquals(View.VISIBLE, binding.stvShowUsage.visibility)
    }

    @Test
    fun durationTrafficAndStarTapToStorePage() {
        val app = AppHost.start()
        // Waits up to 15 s for a current server so the report has one to show.
        AppHost.runUntil(15000) { com.selvador.ang.util.ServerCommom.instance.getCurrentServer(app) }
        // Connected 90.5 s ago with 2048 bytes down: 90.5 s is 00:01:30, and the regex allows 30
        // to 59 seconds for time spent starting up; 2048 / 1024 gives 2.00KB.
        val (report, binding) = report(jump(System.currentTimeMillis() - 90_500, 2048))
        assertTrue(binding.stvTime.text.contains(Regex("\n00:01:[3-5]\\d$")))
        assertEquals(report.get().getString(R.string.connect_report_traffic) + "\n2.00KB", binding.stvTraffic.text.toString())

        // no Play Store: the store's web page; then with the Play Store: its market page
        val pm = shadowOf(app.packageManager)
        val page = "https://play.google.com/store/apps/details?id=${app.packageName}"
        // At this point only a browser can open the store page, so the star tap must fall back to
        // it.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), handler("browser"))
        // Tapping the third star lights stars one to three and leaves four and five off.
        binding.rvStar.getChildAt(2).performClick()
        assertEquals(listOf(true, true, true, false, false), (binding.rvStar.adapter as StarAdapter).data.map { it.isEnable })
        assertEquals(page, shadowOf(app).nextStartedActivity.dataString)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
            .setPackage("com.android.vending"), handler("com.android.vending"))
        // Lets queued work run so the market handler is in place before the next tap.
        AppHost.runUntil(200) { null }
        // The fifth star lights all five, and now the Play Store package receives the intent.
        binding.rvStar.getChildAt(4).performClick()
        assertTrue((binding.rvStar.adapter as StarAdapter).data.all { it.isEnable })
        assertEquals("com.android.vending", shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun usageSectionAsksForAccessThenListsTodaysTopFive() {
        val app = AppHost.start()
        val (report, binding) = report(jump(System.currentTimeMillis(), 0))
        assertFalse(binding.rvUsageApp.visibility == View.VISIBLE)
        // Gives the settings action a handler for this package's URI, so the tap has somewhere to
        // go.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS,
            Uri.fromParts("package", app.packageName, null)), handler("settings"))
        binding.stvShowUsage.performClick()
        // The start is recorded on the app from Utils.getApp, not on the report activity.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(Utils.getApp()).nextStartedActivity.action)

        // access granted: seven apps used today, the most used one a system app
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // A daily stats entry for this package spanning all time is what makes access count as
        // granted.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(app.packageName).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).build())
        // Today at 00:00:05 local time; milliseconds keep their current value.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 5) }.timeInMillis
        for (i in 1..7) {
            val name = if (i == 7) "system.app" else "app.$i"
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    nonLocalizedLabel = name
                    if (i == 7) flags = ApplicationInfo.FLAG_SYSTEM
                }
            })
            // App i comes to the foreground i seconds later and stays i minutes, so app.6 has 360
            // s and system.app 420 s.
            usage.addEvent(name, midnight + i * 1000, UsageEvents.Event.MOVE_TO_FOREGROUND)
            usage.addEvent(name, midnight + i * 1000 + i * 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        }
        // Pausing and resuming makes the screen check access again and load the list.
        report.pause().resume()
        val adapter = binding.rvUsageApp.adapter as UsageAdapter
        // Waits up to 8 s for the list to be filled.
        AppHost.runUntil(8000) { adapter.data.takeIf { it.isNotEmpty() } }
        // The system app is left out despite having the most time, and app.1, sixth, falls outside
        // the top five.
        assertEquals(listOf("app.6", "app.5", "app.4", "app.3", "app.2"), adapter.data.map { it.name })
        // Duration is in seconds: 6 minutes gives 360.
        assertEquals(360L, adapter.data[0].duration)
        assertEquals(View.GONE, binding.stvShowUsage.visibility)
    }

    private fun jump(connectedAt: Long, downLink: Long): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConnectReportActivity.jump(from, connectedAt, downLink)
        return shadowOf(from).nextStartedActivity
    }

    private fun report(intent: Intent): Pair<ActivityController<ConnectReportActivity>, ActivityConnectReportBinding> {
        val controller = Robolectric.buildActivity(ConnectReportActivity::class.java, intent).setup()
        // Lets the screen's delayed work and ad loading run before any assertion.
        AppHost.runUntil(1500) { null }
        // The inflated layout is the first child of the content frame; binding it gives typed
        // access to its views.
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return controller to ActivityConnectReportBinding.bind(root)
    }

    /**
     * A resolve result naming package pkg and activity pkg.Main, enough for the shadow package
     * manager to report a handler.
     */
    private fun handler(pkg: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
    }
}
