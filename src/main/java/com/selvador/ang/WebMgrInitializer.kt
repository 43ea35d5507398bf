/*
 * Startup initializer that calls WebManager.init after the app info, MMKV, log and network
 * initializers listed as its dependencies.
 */
package com.selvador.ang

import android.content.Context

import com.selvador.ang.web.WebManager

import androidx.startup.Initializer

class WebMgrInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            AppInfoInitializer::class.java,
            MmkvInitializer::class.java,
            LogMgrInitializer::class.java,
            NetMgrInitializer::class.java,)
    }

    override fun doCreate(context: Context): Any {
        // The context argument goes unused, as WebManager.init takes no parameters.
        WebManager.init()
        return Unit
    }
}
