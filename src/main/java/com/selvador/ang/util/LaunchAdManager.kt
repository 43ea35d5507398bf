package com.selvador.ang.util

import android.app.Activity
import android.content.Context
import com.selvador.ang.AdManager
import com.selvador.ang.AdType
import com.selvador.ang.WebViewActivity
import com.selvador.ang.ui.LaunchAdActivity
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.concurrent.atomic.AtomicBoolean
import com.blankj.utilcode.util.TimeUtils

object LaunchAdManager {

    private var init = false

    private var lastLaunchTime = 0L

    private var launchThreshold = 120

    internal val taskDone = AtomicBoolean(false)

    /**
     * 启动广告
     *
     * 若 Splash 或 Native 广告已有缓存则直接展示启动广告，否则先预加载 Native 广告，加载完成后再展示
     */
    internal fun launchAd(context: Context) {
        // Falls through when getTopActivity() returns null, since null is not a WebViewActivity.
        val activity = ActivityUtils.getTopActivity()

        // if visible activity is webview activity, do not launch ad
        if (activity is WebViewActivity) {
            return
        }

        // This is reset before the cache check, so the preload callback below can launch at most
        // once for this call.
        taskDone.set(false)

        if (AdManager.alone.hasCache(AdType.Splash) || AdManager.default.hasCache(AdType.Native)) {
            realLaunch(context)
            return
        }

        AdManager.default.preloadByEnv(AdType.Native) {
            // getAndSet lets only the first callback show the ad, even if the preload reports more
            // than once.
            if (taskDone.getAndSet(true)) return@preloadByEnv
            realLaunch(context)
        }
    }

    private fun realLaunch(context: Context) {
        val diff = TimeUtils.getTimeSpan(
            System.currentTimeMillis(),
            lastLaunchTime,
            TimeConstants.SEC
        )
        // launchThreshold is in seconds, because getTimeSpan is called with a unit of 1000 ms. The ad
        // is skipped if one was shown in the last 120 seconds.
        if (diff < launchThreshold) {
            LogManager.d("${diff}秒前展示过启动广告，跳过")
            return
        }

        for (type in listOf(AdType.Reward, AdType.Interstitial)) {
            val diff2 = TimeUtils.getTimeSpan(
                System.currentTimeMillis(),
                AdManager.default.adContext.getStat().getLastShowTime(type) ?: 0L,
                TimeConstants.SEC
            )
            if (diff2 < launchThreshold) {
                LogManager.d("${diff2}秒前启动过${type}广告，跳过")
                return
            }
        }

        // This is set only when the ad is really launched, so skipped attempts do not restart the
        // 120-second window.
        lastLaunchTime = System.currentTimeMillis()
        LaunchAdActivity.jump(context)
    }

    fun init() {
        // This guard stops a second foreground listener from being registered. The flag is not
        // synchronized.
        if (init) return
        init = true
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onBackground(activity: Activity) {
                LogManager.d("onBackground: ")
            }

            override fun onForeground(activity: Activity?) {
                LogManager.d("onForeground: ")
                if (activity != null) {
                    launchAd(activity)
                }
            }
        })
    }
}
