/*
 * Application entry point that, on each process start, sets firstRun when the stored version code
 * differs from the current build and then stores the new code. When ProcessUtils.isMainProcess()
 * allows it, the application also runs the MmkvInitializer component through AndroidX Startup.
 */
package com.selvador.ang

import android.content.SharedPreferences

import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer

import com.blankj.utilcode.util.ProcessUtils

class AngApplication : MultiDexApplication() {

    var firstRun: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        val skipInitializer = ProcessUtils.isMainProcess()
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A fresh install reads the default 0, so firstRun is true. After an update, the stored
        // code also differs, so it is true then as well.
        firstRun = sharedPreferences.getInt(PREF_LAST_VERSION, 0) != BuildConfig.VERSION_CODE
        if (firstRun) {
            sharedPreferences.edit().putInt(PREF_LAST_VERSION, BuildConfig.VERSION_CODE).apply()
        }

        // The MMKV initializer runs only when ProcessUtils.isMainProcess() returns false.
        if (!skipInitializer) {
            AppInitializer.getInstance(this).initializeComponent(MmkvInitializer::class.java)
        }
    }

    companion object {
        const val PREF_LAST_VERSION = "pref_last_version"
    }
}
