package com.selvador.ang.ad

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Every callback defaults to doing nothing, so implementers override only the events they handle.
 */
interface BannerListener : ATBannerListener{

    override fun onBannerLoaded() {
    }

    override fun onBannerFailed(p0: AdError) {
    }

    override fun onBannerClicked(p0: ATAdInfo?) {
    }

    override fun onBannerShow(p0: ATAdInfo?) {
    }

    override fun onBannerClose(p0: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshFail(p0: AdError?) {
    }
}
