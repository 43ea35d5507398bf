package com.selvador.ang

import android.view.ViewGroup

/**
 * One ad network as the managers see it: its id sources, a load call per ad type that reports an
 * AdItem, and a show call per ad type that takes an item loaded by the same impl.
 */
interface Ad {

    /**
     * The managers read each ad type's unit ids from these sources.
     */
    fun allIdSource(): List<AdIdSource>

    fun loadBanner(id: String, listener: AdLoadListener)

    fun loadInterstitial(id: String, listener: AdLoadListener)

    fun loadNative(id: String, listener: AdLoadListener)

    fun loadReward(id: String, listener: AdLoadListener)

    fun loadSplash(id: String, listener: AdLoadListener)

    fun showBanner(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?)

    /**
     * Interstitial and reward take no container. interactionListener reports the click and the
     * close.
     */
    fun showInterstitial(adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?)

    fun showNative(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?)

    fun showReward(adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?)

    /**
     * Splash takes both a container and an interaction listener.
     */
    fun showSplash(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?)
}
