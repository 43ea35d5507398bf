/*
 * Gives every ATBannerListener callback an empty default body, so an implementation overrides only
 * the events it needs.
 */
package com.selvador.ang.ad

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface BannerListener : ATBannerListener{

    override fun onBannerLoaded() {
    }

    /**
     * Load failures are silently ignored unless an implementation overrides this.
     */
    override fun onBannerFailed(adError: AdError) {
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerShow(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerClose(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {
    }
}
