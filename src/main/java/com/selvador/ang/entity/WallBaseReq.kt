package com.selvador.ang.entity

import androidx.annotation.Keep

import com.selvador.ang.AppInfo
import com.selvador.ang.util.PlayInstallRefererUtil
import com.blankj.utilcode.util.b_2
import com.blankj.utilcode.util.c_2

import org.json.JSONObject

import z2.e_2

/**
 * Each default is evaluated when an instance is built without that argument, so values reflect the
 * current app state then. ifa copies androidId, so an explicit androidId also sets ifa. A
 * non-empty attribution that isn't valid JSON makes construction throw.
 */
@Keep
data class WallBaseReq(
    val androidId: String = e_2.a(),
    val appVersion: Int = b_2.f(),
    val appVersionName: String = b_2.h(),
    // Channel is the "network" field of the attribution JSON, empty when there is no attribution
    val channel: String = if (AppInfo.attribution.isEmpty()) "" else JSONObject(AppInfo.attribution).optString(
        "network"
    ),
    val channelMsg: String = AppInfo.attribution,
    val gaid: String = AppInfo.gaid,
    val userTimezone: String = AppInfo.userTimezone,
    val ifa: String = androidId,
    val packet: String = b_2.c(),
    val phoneBrand: String = e_2.b(),
    val sysVersion: String = b_2.d().toString(),
    val appSysLanguage: String = c_2.c().language + "_" + c_2.c().country,
    val installReferrer: String = PlayInstallRefererUtil.getGpInstallReferrerJson()
)
