/*
 * Defines a contract for displaying ads: an implementation reports through accept which AdType
 * values it handles and overrides only the show methods it supports, because each show method
 * defaults to doing nothing.
 */
package com.selvador.ang

import android.view.ViewGroup

interface AdShowStrategy {

    val adContext: AdContext

    fun accept(adType: AdType) : Boolean

    fun showSplash(container: ViewGroup, adShowListener: AdShowListener? = null, adInteractionListener: AdInteractionListener? = null) {}

    fun showBanner(container: ViewGroup, adShowListener: AdShowListener? = null){}

    fun showInterstitial(adShowListener: AdShowListener? = null, adInteractionListener: AdInteractionListener? = null){}

    fun showReward(adShowListener: AdShowListener? = null, adInteractionListener: AdInteractionListener? = null){}

    fun showNative(container: ViewGroup, adShowListener: AdShowListener? = null){}
}
