/*
 * Wraps a banner view as an AdItem that never expires; destroy frees the view.
 */
package com.selvador.ang.ad

import com.anythink.banner.api.ATBannerView
import com.selvador.ang.AdItem

internal class WrapperBannerAd(val ad: ATBannerView) : AdItem {
    override fun isExpired(): Boolean {
        return false
    }

    override fun destroy() {
        ad.destroy()
    }
}
