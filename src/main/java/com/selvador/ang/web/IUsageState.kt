/*
 * Exposes usage-stats permission checks, the permission request and usage queries to a WebView
 * page's JavaScript. Each default method passes its arguments straight to UsageStateKit and
 * returns that result as is, so a class implementing this interface gets the bridge without
 * overriding anything.
 */
package com.selvador.ang.web

import android.webkit.JavascriptInterface
import com.selvador.ang.util.UsageStateKit

/**
 * 应用使用状态桥接类
 */
interface IUsageState : IEnvSupport {
    /**
     * 查询是否开启[android.app.usage.UsageStatsManager]权限
     */
    @JavascriptInterface
    fun hasAppUsagePermission(): Boolean {
        return UsageStateKit.hasAppUsagePermission()
    }

    /**
     * 请求开启[android.app.usage.UsageStatsManager]权限
     */
    @JavascriptInterface
    fun requestAppUsagePermission() {
        UsageStateKit.requestAppUsagePermission()
    }

    /**
     * 查询应用使用情况
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param packageName 应用包名
     * @return 查询结果字符串
     */
    @JavascriptInterface
    fun queryUsageStat(beginTime: Long, endTime: Long, packageName: String): String {
        return UsageStateKit.queryUsageStat(beginTime, endTime, packageName)
    }
}
