/*
 * init starts the SDK with the token and the chosen environment, then registers lifecycle
 * callbacks that forward each activity's resume and pause, leaving the other callbacks empty.
 * trackEvent sends one event per call. getAttribution reads the current attribution and calls back
 * before it returns.
 */
package com.selvador.ang.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import org.json.JSONObject

/**
 * Adjust SDK setup, events and attribution.
 */
object AdjustTracker {

    fun init(application: Application, appToken: String, sandbox: Boolean) {
        // sandbox true selects the test environment and false selects production.
        val environment =
            if (sandbox) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        Adjust.onCreate(AdjustConfig(application, appToken, environment))
        // Adjust counts sessions from the activities' resume and pause.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun trackEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    /**
     * Gives the current attribution as JSON; its fields are empty while there is none.
     */
    fun getAttribution(callback: (String) -> Unit) {
        val attribution = Adjust.getAttribution()
        // A single null field is also written as an empty string, so the JSON always has all four
        // keys.
        val json = JSONObject()
            .put("network", attribution?.network ?: "")
            .put("campaign", attribution?.campaign ?: "")
            .put("adgroup", attribution?.adgroup ?: "")
            .put("creative", attribution?.creative ?: "")
        callback(json.toString())
    }
}
