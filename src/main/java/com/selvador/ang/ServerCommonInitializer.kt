package com.selvador.ang

import android.content.Context

import pb.v_2

import qb.p_2

import x1.b_2

class ServerCommonInitializer : InitializerWrapper<Any> {
    /**
     * The listed initializers are this one's dependencies and should run before doCreate.
     */
    override fun dependencies(): List<Class<out b_2<out Any?>?>?> {
        return p_2.o(TrackMgrInitializer::class.java,
            MmkvInitializer::class.java,
            NetMgrInitializer::class.java,
            LogMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any? {
        // Passes null as the second init argument.
        com.selvador.ang.util.ServerCommom.getInstance().init(context, null)
        return v_2.a
    }
}
