package com.selvador.ang

import android.content.Context

import com.selvador.ang.web.WebManager

import pb.v_2

import qb.p_2

import x1.b_2

class WebMgrInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out b_2<out Any?>?>?> {
        // The trailing comma only ends the list; there are four dependencies.
        return p_2.o(
            AppInfoInitializer::class.java,
            MmkvInitializer::class.java,
            LogMgrInitializer::class.java,
            NetMgrInitializer::class.java,)
    }

    override fun doCreate(context: Context): Any? {
        // Depends on the four initializers listed above.
        WebManager.init()
        return v_2.a
    }
}
