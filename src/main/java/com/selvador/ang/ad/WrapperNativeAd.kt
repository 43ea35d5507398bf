/*
 * Wraps a native loader as an AdItem, expired when its status is not ready; destroy frees any
 * loaded ad.
 */
package com.selvador.ang.ad

import com.anythink.nativead.api.ATNative
import com.selvador.ang.AdItem

internal class WrapperNativeAd(val ad: ATNative) : AdItem {
    override fun isExpired(): Boolean {
        return !ad.checkAdStatus().isReady
    }

    override fun destroy() {
        ad.nativeAd?.destory()
    }
}
