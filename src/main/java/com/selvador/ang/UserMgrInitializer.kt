package com.selvador.ang

import android.content.Context

import pb.v_2

import qb.p_2

import x1.b_2

class UserMgrInitializer : InitializerWrapper<Any> {
    /**
     * User setup depends on app info, network and logging initializers.
     */
    override fun dependencies(): List<Class<out b_2<out Any?>?>?> {
        return p_2.o(
            AppInfoInitializer::class.java,
            NetMgrInitializer::class.java,
            LogMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any? {
        UserManager.init()
        return v_2.a
    }
}
