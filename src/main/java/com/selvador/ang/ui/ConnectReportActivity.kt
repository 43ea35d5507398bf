/*
 * Shows a summary after a connection: the current server's name and IP, the time elapsed since the
 * connect time passed in the intent, the downlink traffic, a rating prompt with a star list, and a
 * native ad. Callers start it through jump, which packs the connect time and downlink value as
 * intent extras. An optional section ranks the five non-system apps with the largest
 * UsageStateKit.queryUsageStat values for today. That section stays hidden until usage-access
 * permission is granted. Clicking the prompt requests the permission, and onResume re-checks it
 * through updateUsageStyle, so the list appears on return. The list is computed on a background
 * dispatcher and handed to the adapter on the main thread.
 */
package com.selvador.ang.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvador.ang.AdError
import com.selvador.ang.AdManager
import com.selvador.ang.AdShowListener
import com.selvador.ang.R
import com.selvador.ang.adpter.StarAdapter
import com.selvador.ang.databinding.ActivityConnectReportBinding
import com.selvador.ang.entity.ServerConfigGroupEntity
import com.selvador.ang.extension.day
import com.selvador.ang.extension.month
import com.selvador.ang.extension.toTrafficString
import com.selvador.ang.extension.year
import com.selvador.ang.util.ServerCommom
import com.selvador.ang.util.TrackManager
import com.selvador.ang.util.UsageStateKit
import com.selvador.ang.util.Utils
import com.blankj.utilcode.util.AppUtils

import java.util.Calendar

import com.blankj.utilcode.util.SpanUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectReportActivity : BaseActivity() {

    private lateinit var binding: ActivityConnectReportBinding

    /**
     * Resolved once, when the activity object is constructed rather than in onCreate. A null
     * result skips the whole location, time and traffic block.
     */
    private val findServer: ServerConfigGroupEntity.ServerConfigItemEntity? =
        ServerCommom.instance.getCurrentServer(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = StarAdapter()
        binding.rvStar.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        // When no current server exists, the location, duration and traffic views keep whatever
        // their layout defines.
        findServer?.let {
            val location = "${findServer.name}\n"
            SpanUtils.with(binding.stvLocation)
                .append(location)
                .setFontSize(16, true)
                .setBold()
                .append(findServer.ip)
                .setFontSize(12, true)
                .create()

            val currentTimeMillis = System.currentTimeMillis()
            // If the extra is missing, 0 is used, so the duration becomes the seconds since the
            // epoch.
            val linkTime = intent.getLongExtra(ARGS_LAST_CONNECT_TIME, 0)

            // Milliseconds are converted to whole seconds with truncation. For example, a link
            // time of 1,000,000 and a current time of 1,125,500 give 125 seconds, which
            // Utils.secToTime then formats.
            val duration = (currentTimeMillis - linkTime) / 1000
            val secToTime = Utils.secToTime(duration)

            val connectDuration = "${getString(R.string.connect_report_duration)}\n"
            SpanUtils.with(binding.stvTime)
                .append(connectDuration)
                .setFontSize(16, true)
                .setBold()
                .append(secToTime)
                .setFontSize(12, true)
                .create()

            val downLink = intent.getLongExtra(ARGS_DOWN_LINK, 0)
            val downLinkString = downLink.toTrafficString()

            val connectTraffic = "${getString(R.string.connect_report_traffic)}\n"
            SpanUtils.with(binding.stvTraffic)
                .append(connectTraffic)
                .setFontSize(16, true)
                .setBold()
                .append(downLinkString)
                .setFontSize(12, true)
                .create()
        }

        // The app name fills the format argument of the string resource. The star prompt that
        // follows is smaller and grey, under the darker heading.
        val text = "${getString(R.string.connect_report_like_app).format(AppUtils.getAppName())}\n\n"
        SpanUtils.with(binding.stvDesc)
            .append(text)
            .setFontSize(15, true)
            .setBold()
            .setForegroundColor(Color.parseColor("#212121"))
            .append(getString(R.string.give_us_star))
            .setFontSize(14, true)
            .setBold()
            .setForegroundColor(Color.parseColor("#808080"))
            .create()


        // The native ad is placed in adContainer. Only a successful show is tracked; errors are
        // passed to the default listener behaviour.
        AdManager.default.showNative(
            binding.adContainer,
            object : AdShowListener {
                override fun onError(error: AdError) {
                    super.onError(error)
                }
                override fun onShow() {
                    super.onShow()
                    TrackManager.track("a_native_show_connect_report")
                }
            })


        // The usage adapter starts empty, and updateUsageStyle relies on that emptiness to decide
        // whether a load is still needed.
        val usageAdapter = UsageAdapter()
        binding.rvUsageApp.adapter = usageAdapter
        binding.rvUsageApp.layoutManager = LinearLayoutManager(binding.rvUsageApp.context)
        // Without permission, a click only launches the request; the list is filled later, when
        // onResume runs updateUsageStyle again.
        binding.stvShowUsage.setOnClickListener {
            val hasAppUsagePermission = UsageStateKit.hasAppUsagePermission()
            if (!hasAppUsagePermission) {
                UsageStateKit.requestAppUsagePermission()
            } else {
                updateUsageStyle()
            }
        }

    }

    /**
     * Builds a window for today, from 00:00:00 to 23:59:59 local time. The millisecond field is
     * never reset, so both bounds keep the current millisecond. It then loads a label and icon for
     * every non-system package before sorting, which is why it runs off the main thread.
     */
    private fun getAppUsageList(): List<AppUsageInfo> {
        val thatDay = Calendar.getInstance()
        thatDay.timeInMillis = System.currentTimeMillis()

        val dayStart = Calendar.getInstance()
        dayStart[Calendar.YEAR] = year(thatDay)
        dayStart[Calendar.MONTH] = month(thatDay)
        dayStart[Calendar.DAY_OF_MONTH] = day(thatDay)
        dayStart[Calendar.HOUR_OF_DAY] = 0
        dayStart[Calendar.MINUTE] = 0
        dayStart[Calendar.SECOND] = 0
        val startTime = dayStart.timeInMillis

        val dayEnd = Calendar.getInstance()
        dayEnd[Calendar.YEAR] = year(thatDay)
        dayEnd[Calendar.MONTH] = month(thatDay)
        dayEnd[Calendar.DAY_OF_MONTH] = day(thatDay)
        dayEnd[Calendar.HOUR_OF_DAY] = 23
        dayEnd[Calendar.MINUTE] = 59
        dayEnd[Calendar.SECOND] = 59
        val endTime = dayEnd.timeInMillis

        // Flags 0 requests the basic package list with no extra package details.
        val installedPackages = packageManager.getInstalledPackages(0)
        // Packages for which AppUtils.isAppSystem returns true are left out of the ranking.
        val withoutSystem = installedPackages.filter {
            !AppUtils.isAppSystem(it.packageName)
        }
        return withoutSystem.map {
            // The query result is divided by 1000 with integer truncation; for example, 90,500
            // becomes 90.
            AppUsageInfo(
                it.applicationInfo!!.loadLabel(packageManager).toString(),
                it.applicationInfo!!.loadIcon(packageManager),
                UsageStateKit.queryUsageStat(
                    startTime,
                    endTime,
                    it.packageName
                ).toLong() / 1000
            )
        }.sortedByDescending { it.duration }
            .take(5)
    }


    /**
     * Shows the usage group and hides the prompt only when permission is held. The list is queried
     * only while the adapter is still empty, so later resumes do not repeat the package scan.
     */
    private fun updateUsageStyle() {
        val hasAppUsagePermission = UsageStateKit.hasAppUsagePermission()
        binding.groupUsage.isVisible = hasAppUsagePermission
        binding.stvShowUsage.isGone = hasAppUsagePermission

        val adapter = binding.rvUsageApp.adapter as? UsageAdapter
        if (adapter != null && adapter.data.isEmpty() && hasAppUsagePermission) {
            // lifecycleScope cancels the work if the activity is destroyed. The result is switched
            // back to Main because setList updates the RecyclerView.
            lifecycleScope.launch(Dispatchers.Default) {
                val usageList = getAppUsageList()
                withContext(Dispatchers.Main) {
                    adapter.setList(usageList)
                }
            }
        }
    }

    /**
     * Covers the return from the usage-access settings screen after a permission request.
     */
    override fun onResume() {
        super.onResume()
        updateUsageStyle()
    }


    companion object {

        /**
         * The only place that builds the intent read in onCreate, and the extra keys are private
         * to this class.
         */
        fun jump(context: Context, lastConnectTime: Long, downLink: Long) {
            val intent = Intent(
                context, ConnectReportActivity::class.java
            )
            intent.putExtra(ARGS_LAST_CONNECT_TIME, lastConnectTime)
            intent.putExtra(ARGS_DOWN_LINK, downLink)
            context.startActivity(intent)
        }

        private const val ARGS_LAST_CONNECT_TIME = "上次连接的时间"

        private const val ARGS_DOWN_LINK = "下行流量统计"

    }
}
