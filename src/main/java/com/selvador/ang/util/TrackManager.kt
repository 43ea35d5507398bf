package com.selvador.ang.util

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TrackManager {

    /** adjust app token */
    private const val appToken = "YOUR_ADJUST_APP_TOKEN"

    // scope for adjust tracking
    private val lifecycleScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    /**
     * init tracking data
     * @param application application
     */
    fun init(application: Application) {

        // adjust setup
        AdjustTracker.init(application, appToken, false)

        // self tracking setup
        SelfTracker.init(false)
    }

    /**
     * tracking data event
     *
     * @param event event name
     * @param map custom data
     */
    fun track(event: String, map: Map<String, String>? = null) {
        // The event code lookup and the tracking call run on the IO dispatcher in the process
        // scope, while self tracking runs on the calling thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val eventIdCode = TrackCons.toAdjustEventIdCode(event)
            AdjustTracker.trackEvent(eventIdCode)
        }
        // Only self tracking receives the custom map; the other tracker gets just the event code.
        SelfTracker.track(event, map)
    }
}
