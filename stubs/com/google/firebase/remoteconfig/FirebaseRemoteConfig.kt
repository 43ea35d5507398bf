// Stand-in for Firebase Remote Config (not served here): no server, so values come from the defaults it is given.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    /**
     * Ignored here; the real client applies these to fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** There is no server to fetch from: completes with false, nothing activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The default for key, or "" when none was given. */
    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
