/*
 * Startup hook that begins listening for the Play install referrer, then starts AppInfo
 * initialization and returns Unit.
 */
package com.selvador.ang

import android.content.Context
import com.selvador.ang.util.PlayInstallRefererUtil

class AppInfoInitializer : InitializerWrapper<Any> {

    override fun doCreate(context: Context): Any {
        PlayInstallRefererUtil.listenGooglePlayInstallReferrer(context)
        AppInfo.init()
        return Unit
    }
}
