/*
 * Androidx Startup entry that starts the default AdManager once the Mmkv, tracking and logging
 * initializers have run.
 */
package com.selvador.ang

import android.content.Context
import androidx.startup.Initializer

class AdMgrInitializer : InitializerWrapper<Any> {
    override fun doCreate(context: Context): Any {
        AdManager.default.init(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(MmkvInitializer::class.java,TrackMgrInitializer::class.java,LogMgrInitializer::class.java)
}
