/*
 * Holds a remote config parsed from JSON: a list of web apps, settings for loading one offer-task
 * app, and VIP purchase options. WebApp checks a remote entry against a local copy. isSame matches
 * on appId and md5, and newThan builds on it to decide whether the remote entry should replace the
 * local one. @Keep stops these classes from being removed or renamed when the app is shrunk, so
 * reflection-based parsing can still find their fields.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppConfig(
    val htmlapp: List<WebApp>,
    val offertask: WebAppLoadConfig,
    val viplist: List<Viplist>,
) {
    @Keep
    data class WebApp(
        @SerializedName("appid") val appId: String,
        @SerializedName("verson") val version: Int,
        @SerializedName("zipmd5") val md5: String,
        @SerializedName("zipurl") val url: String,
        var mainFile: String?,
    ) {
        /**
         * Version and url are not compared, so entries with the same appId and md5 but versions 2
         * and 3 still count as the same.
         */
        fun isSame(appInfo: WebApp?): Boolean {
            return appInfo != null && appInfo.appId == appId && appInfo.md5 == md5
        }

        fun newThan(appInfo: WebApp?): Boolean {
            // A null local copy always counts as older; otherwise the zip must differ (md5) and
            // the version be strictly higher.
            return appInfo == null || !isSame(appInfo) && appInfo.version < version
        }
    }

    @Keep
     data class WebAppLoadConfig(
        val appid: String,
        val loadType: Int,//选择加载版本    载入   缓存之后，检测更新， 1  检测更新之后，载入， 2
        val mainFile: String,
        val mainUrl: String,
    ){
         /**
          * Named values for loadType, so callers can compare against these instead of the raw 1
          * and 2.
          */
         companion object{
             const  val CACHE_FIRST=1;
             const  val VERSION_FIRST=2;
         }
    }

    @Keep
    data class Viplist(
        val dayDesc: String,
        val days: Int,
        val money: Int,
        val moneyDesc: String,
        val skuid: String,
    )
}
