/*
 * Startup initializer that calls UserManager.init after the app info, network and log initializers
 * it depends on.
 */
package com.selvador.ang

import android.content.Context

import androidx.startup.Initializer

class UserMgrInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            AppInfoInitializer::class.java,
            NetMgrInitializer::class.java,
            LogMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any {
        // The context is not used here.
        UserManager.init()
        return Unit
    }
}
