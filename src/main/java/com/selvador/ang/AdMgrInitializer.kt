package com.selvador.ang

import android.content.Context
import x1.b_2

class AdMgrInitializer : InitializerWrapper<Any> {
    /**
     * Only the default manager is initialized here. The alone manager is set up wherever it is
     * first used.
     */
    override fun doCreate(context: Context): Any {
        AdManager.default.init(context)
        return Unit
    }

    /**
     * These initializers run first, because init depends on storage, tracking and logging.
     */
    override fun dependencies(): List<Class<out b_2<*>>> =
        listOf(MmkvInitializer::class.java,TrackMgrInitializer::class.java,LogMgrInitializer::class.java)
}
