/*
 * Runs NetManager.init when androidx.startup creates this initializer, after logging starts.
 */
package com.selvador.ang

import android.content.Context

class NetMgrInitializer: InitializerWrapper<Any> {
    override fun doCreate(context: Context) {
        NetManager.init()
    }
}
