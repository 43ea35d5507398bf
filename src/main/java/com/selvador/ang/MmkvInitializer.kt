package com.selvador.ang

import android.content.Context

import com.tencent.mmkv.MMKV

class MmkvInitializer: InitializerWrapper<String> {
    /**
     * Returns whatever string MMKV.initialize gives back for this context.
     */
    override fun doCreate(context: Context): String {
        return MMKV.initialize(context)
    }
}
