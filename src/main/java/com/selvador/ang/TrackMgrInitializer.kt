/*
 * Startup initializer that starts TrackManager after the network initializer it depends on.
 */
package com.selvador.ang

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

class TrackMgrInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            NetMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any {
        // The cast throws ClassCastException unless the given context is the Application itself.
        com.selvador.ang.util.TrackManager.init(context as Application)
        return Unit
    }
}
