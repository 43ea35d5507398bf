/*
 * Startup initializer that runs ServerCommom's init with the given context once the tracking,
 * MMKV, network and log initializers listed as dependencies have been created.
 */
package com.selvador.ang

import android.content.Context

import androidx.startup.Initializer

class ServerCommonInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TrackMgrInitializer::class.java,
            MmkvInitializer::class.java,
            NetMgrInitializer::class.java,
            LogMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any {
        com.selvador.ang.util.ServerCommom.instance.init(context, null)
        // Unit serves as the initialized value, since nothing else needs to be handed back.
        return Unit
    }
}
