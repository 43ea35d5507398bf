/*
 * Collects a device and app snapshot as one request object, where every field defaults to a value
 * read from device utilities, AppInfo or the install-referrer helper when the object is built.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

import com.selvador.ang.AppInfo
import com.selvador.ang.util.PlayInstallRefererUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils

import org.json.JSONObject

import com.blankj.utilcode.util.DeviceUtils

@Keep
data class WallBaseReq(
    val androidId: String = DeviceUtils.getAndroidID(),
    val appVersion: Int = AppUtils.getAppVersionCode(),
    val appVersionName: String = AppUtils.getAppVersionName(),
    // Channel is the "network" field of the attribution JSON, empty when there is no attribution
    val channel: String = if (AppInfo.attribution.isEmpty()) "" else JSONObject(AppInfo.attribution).optString(
        "network"
    ),
    val channelMsg: String = AppInfo.attribution,
    val gaid: String = AppInfo.gaid,
    val userTimezone: String = AppInfo.userTimezone,
    val ifa: String = androidId,
    val packet: String = AppUtils.getAppPackageName(),
    val phoneBrand: String = DeviceUtils.getManufacturer(),
    val sysVersion: String = AppUtils.getAppTargetSdkVersion().toString(),
    val appSysLanguage: String = LanguageUtils.getSystemLanguage().language + "_" + LanguageUtils.getSystemLanguage().country,
    val installReferrer: String = PlayInstallRefererUtil.getGpInstallReferrerJson()
)
