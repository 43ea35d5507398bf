package com.selvador.ang

import android.content.SharedPreferences

import androidx.preference.e_2

import o1.b_2

import x1.a_2

import z2.o_2

class AngApplication : b_2() {

    var firstRun: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        val skipInitializer = o_2.e()
        val sharedPreferences: SharedPreferences = e_2.b(this)
        // A missing preference reads as 0, so a fresh install counts as a first run. Stored values
        // other than 10 also count.
        firstRun = sharedPreferences.getInt(PREF_LAST_VERSION, 0) != 10
        if (firstRun) {
            // The value is written only once, so later launches see firstRun as false.
            sharedPreferences.edit().putInt(PREF_LAST_VERSION, 10).apply()
        }

        // The MMKV initializer runs only when o_2.e() returns false.
        if (!skipInitializer) {
            a_2.c(this).d(MmkvInitializer::class.java)
        }
    }

    companion object {
        const val PREF_LAST_VERSION = "pref_last_version"
    }
}
