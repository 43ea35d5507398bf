/*
 * Wraps a rewarded video as an AdItem that counts as expired whenever it is not ready.
 */
package com.selvador.ang.ad

import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.selvador.ang.AdItem

internal class WrapperRewardAd(val ad: ATRewardVideoAd) : AdItem {
    override fun isExpired(): Boolean {
        return !ad.isAdReady
    }

    override fun destroy() {
    }
}
