/*
 * Starts LogManager at app startup and declares no dependencies, since the inherited default would
 * make it depend on itself.
 */
package com.selvador.ang

import android.content.Context

import com.selvador.ang.util.LogManager

import androidx.startup.Initializer

class LogMgrInitializer: InitializerWrapper<Any> {
    override fun doCreate(context: Context) {
        LogManager.init()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
