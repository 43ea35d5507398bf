package com.selvador.ang.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * Empty default bodies let a splash listener override just the events it handles, such as dismiss
 * or load failure.
 */
internal interface SplashAdListener : ATSplashAdListener {
    override fun onAdLoaded(p0: Boolean) {}
    override fun onNoAdError(p0: AdError) {}
    override fun onAdLoadTimeout() {}
    override fun onAdShow(p0: ATAdInfo?) {}
    override fun onAdClick(p0: ATAdInfo?) {}
    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {}
}
