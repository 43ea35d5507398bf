/*
 * Routes androidx.startup's create to doCreate and makes implementers depend on LogMgrInitializer
 * unless they override dependencies.
 */
package com.selvador.ang

import android.content.Context

import androidx.startup.Initializer

interface InitializerWrapper<T : Any>: Initializer<T> {
    fun doCreate(context: Context): T


    override fun create(context: Context): T {
        return doCreate(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LogMgrInitializer::class.java)
    }
}
