/*
 * Uses the system usage-stats service to check whether usage access is granted, to sum one
 * package's foreground time over a time window, and to open the settings screen where access is
 * granted. Each method gets the application from Utils.getApp and looks up the service itself, so
 * no state is kept between calls.
 */
package com.selvador.ang.util

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * Android api >= 21
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object UsageStateKit {

    fun hasAppUsagePermission(): Boolean {
        val app = Utils.getApp()
        // Below API 22 the lookup is skipped and the result is false; the same early return covers
        // a failed cast.
        val mUsageStatsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            app.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        } else {
            null
        } ?: return false

        // The window is the last minute (60 * 1000 = 60000 ms); access is reported only if that
        // query returns at least one entry.
        val time = System.currentTimeMillis()
        val stats = mUsageStatsManager
            .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 60 * 1000, time)
        return stats.isNotEmpty()
    }

    /**
     * Total foreground time of the package between beginTime and endTime, in milliseconds.
     */
    fun queryUsageStat(beginTime: Long, endTime: Long, packageName: String): String {
        val app = Utils.getApp()
        // Without the service this returns an empty string rather than a number.
        val mUsageStatsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            app.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        } else {
            null
        } ?: return ""

        val events: UsageEvents = mUsageStatsManager.queryEvents(beginTime, endTime)

        // res sums milliseconds, need is true while a foreground start is still unmatched, and
        // tempTimeStamp holds that start.
        var res = 0L
        var need = false
        var foregroundCount = 0
        var backgroundCount = 0
        // One Event is reused; each getNextEvent call overwrites its fields.
        val tempEvent = UsageEvents.Event()
        var tempTimeStamp = 0L
        while (events.hasNextEvent()) {
            events.getNextEvent(tempEvent)
            if (tempEvent.packageName != packageName) continue
            when (tempEvent.eventType) {
                // Repeated foreground events only raise the count and keep the earliest start.
                // Example: foreground at 1000, again at 1500, background at 4000 adds 3000.
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    foregroundCount++
                    // keep the first foreground time until a matching background event
                    if (!need) {
                        need = true
                        tempTimeStamp = tempEvent.timeStamp
                    }
                }
                // A background event with no open start is dropped. A final foreground with no
                // later background adds nothing.
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    backgroundCount++
                    if (need) {
                        res += tempEvent.timeStamp - tempTimeStamp
                        need = false
                    } else {
                        LogManager.d("queryUsageStat: drop invalid event. timeStamp=${tempEvent.timeStamp},className=${tempEvent.className}")
                    }
                }
            }
        }
        LogManager.d("queryUsageStat: statistics foregroundCount=$foregroundCount, backgroundCount=$backgroundCount")
        // The total in milliseconds as a decimal string, "0" when no pair matched.
        return res.toString()
    }

    /**
     * NEW_TASK is needed because the activity is started from the application context.
     */
    fun requestAppUsagePermission() {
        val app = Utils.getApp()
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
            data = Uri.fromParts(
                "package",
                AppUtils.getAppPackageName(),
                null
            )
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If nothing handles the package-specific intent, it retries without data; if still
        // nothing matches, it returns without starting anything.
        if (intent.resolveActivity(app.packageManager) == null) {
            LogManager.d("requestAppUsagePermission: not match data intent! $intent")
            intent.data = null
            if (intent.resolveActivity(app.packageManager) == null) {
                LogManager.d("requestAppUsagePermission: not match intent! $intent")
                return
            }
        }
        app.startActivity(intent)
    }

}
