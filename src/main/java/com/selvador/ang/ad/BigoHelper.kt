/*
 * Wraps the Bigo ads SDK in stateless calls: init builds an AdConfig and hands the SDK's
 * completion to onDone, each load call builds a fresh loader and a request for the given slot id
 * and lets the SDK report to the listener, and each show call attaches the interaction listener
 * before showing. Nothing is kept between calls, so the caller holds each loaded ad and passes it
 * back to the matching show call.
 */
package com.selvador.ang.ad

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

/**
 * The Bigo SDK calls behind BigoImpl: init, one loader per ad type, and showing each type with
 * the given interaction listener.
 */
object BigoHelper {

    fun init(appId: String, context: Context, channel: String, debug: Boolean, onDone: () -> Unit) {
        val config = AdConfig.Builder()
            .setAppId(appId)
            .setChannel(channel)
            .setDebug(debug)
            .build()
        // onDone is called from the SDK's completion callback and receives nothing from it.
        BigoAdSdk.initialize(context, config) { onDone() }
    }

    fun loadBanner(id: String, listener: AdLoadListener<BannerAd>) {
        // Each load builds a new loader that is not kept; the loaded ad or the error reaches only
        // the listener passed here.
        BannerAdLoader.Builder().withAdLoadListener(listener).build()
            .loadAd(BannerAdRequest.Builder().withSlotId(id).build())
    }

    fun loadInterstitial(id: String, listener: AdLoadListener<InterstitialAd>) {
        InterstitialAdLoader.Builder().withAdLoadListener(listener).build()
            .loadAd(InterstitialAdRequest.Builder().withSlotId(id).build())
    }

    fun loadNative(id: String, listener: AdLoadListener<NativeAd>) {
        NativeAdLoader.Builder().withAdLoadListener(listener).build()
            .loadAd(NativeAdRequest.Builder().withSlotId(id).build())
    }

    fun loadReward(id: String, listener: AdLoadListener<RewardVideoAd>) {
        RewardVideoAdLoader.Builder().withAdLoadListener(listener).build()
            .loadAd(RewardVideoAdRequest.Builder().withSlotId(id).build())
    }

    fun loadSplash(id: String, listener: AdLoadListener<SplashAd>) {
        SplashAdLoader.Builder().withAdLoadListener(listener).build()
            .loadAd(SplashAdRequest.Builder().withSlotId(id).build())
    }

    fun showBanner(container: ViewGroup, ad: BannerAd, listener: AdInteractionListener) {
        ad.setAdInteractionListener(listener)
        // The container is emptied first, so showing a banner again replaces the old view instead
        // of adding a second one.
        container.removeAllViews()
        container.addView(ad.adView())
    }

    fun showInterstitial(ad: InterstitialAd, listener: AdInteractionListener) {
        // The listener is set before show so that the shown ad's first events already reach it.
        ad.setAdInteractionListener(listener)
        ad.show()
    }

    /**
     * Native ads are laid out here: media on top, then the title and the call-to-action button.
     */
    fun showNative(container: ViewGroup, ad: NativeAd, listener: AdInteractionListener) {
        ad.setAdInteractionListener(listener)
        val context = container.context
        val mediaView = MediaView(context)
        val title = TextView(context).apply { text = ad.title }
        val cta = Button(context).apply { text = ad.callToAction }
        val adView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(mediaView)
            addView(title)
            addView(cta)
        }
        // As with the banner, the container is emptied before the new layout is added.
        container.removeAllViews()
        container.addView(adView)
        // Registration comes after the layout is in the container and uses the same media, title
        // and button views, so the SDK tracks clicks on exactly the views that were added.
        ad.registerViewForInteraction(adView, mediaView, title, cta)
    }

    /**
     * Reward and splash take the SDK's own reward and splash listener types instead of the plain
     * AdInteractionListener.
     */
    fun showReward(ad: RewardVideoAd, listener: RewardAdInteractionListener) {
        ad.setAdInteractionListener(listener)
        ad.show()
    }

    fun showSplash(container: ViewGroup, ad: SplashAd, listener: SplashAdInteractionListener) {
        ad.setAdInteractionListener(listener)
        // The SDK draws the splash inside container; unlike banner and native, the container is
        // not emptied here first.
        ad.showInAdContainer(container)
    }
}
