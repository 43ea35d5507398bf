/*
 * Acts as a single androidx.startup entry point. Declaring it pulls in the logging, MMKV, network,
 * tracking, ad, web, user, server-common and app-info initializers, and each is created before
 * this one. Its own doCreate does no work.
 */
package com.selvador.ang

import android.content.Context

import androidx.startup.Initializer

class EntryInitializer: InitializerWrapper<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
                LogMgrInitializer::class.java,
                MmkvInitializer::class.java,
                NetMgrInitializer::class.java,
                TrackMgrInitializer::class.java,
                AdMgrInitializer::class.java,
                WebMgrInitializer::class.java,
                UserMgrInitializer::class.java,
                ServerCommonInitializer::class.java,
                AppInfoInitializer::class.java
        )
    }

    override fun doCreate(context: Context) {
        //do nothing

    }
}
