/*
 * Wraps a splash ad as an AdItem that counts as expired whenever it is not ready.
 */
package com.selvador.ang.ad

import com.anythink.splashad.api.ATSplashAd
import com.selvador.ang.AdItem

internal class WrapperSplashAd(val ad: ATSplashAd) : AdItem {
    override fun isExpired(): Boolean {
        return !ad.isAdReady
    }

    override fun destroy() {
    }
}
