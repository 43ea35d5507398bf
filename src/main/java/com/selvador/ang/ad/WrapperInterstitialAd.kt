/*
 * Wraps an interstitial as an AdItem that counts as expired whenever it is not ready.
 */
package com.selvador.ang.ad

import com.anythink.interstitial.api.ATInterstitial
import com.selvador.ang.AdItem

internal class WrapperInterstitialAd(val ad: ATInterstitial) : AdItem {
    override fun isExpired(): Boolean {
        return !ad.isAdReady
    }

    override fun destroy() {
    }
}
