/*
 * Gives every AnyThink splash ad callback an empty default body, so a listener can override only
 * the load, error, timeout, show, click or dismiss events it needs.
 */
package com.selvador.ang.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

internal interface SplashAdListener : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {}
    override fun onNoAdError(adError: AdError) {}
    override fun onAdLoadTimeout() {}
    override fun onAdShow(atAdInfo: ATAdInfo?) {}
    override fun onAdClick(atAdInfo: ATAdInfo?) {}
    override fun onAdDismiss(atAdInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {}
}
