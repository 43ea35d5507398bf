package com.selvador.ang

import android.app.Application
import android.content.Context

import pb.v_2

import qb.p_2

import x1.b_2

class TrackMgrInitializer : InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out b_2<out Any?>?>?> {
        // Only NetMgrInitializer is listed as a dependency.
        return p_2.o(
            NetMgrInitializer::class.java)
    }

    override fun doCreate(context: Context): Any? {
        // The cast throws ClassCastException unless the given context is the Application itself.
        com.selvador.ang.util.TrackManager.init(context as Application)
        return v_2.a
    }
}
