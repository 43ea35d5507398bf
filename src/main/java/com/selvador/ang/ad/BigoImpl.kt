/*
 * Connects the Bigo ads SDK to the app's own Ad interface. Each load call gives BigoHelper a Bigo
 * listener that wraps the loaded Bigo ad in a WrapperAd and turns Bigo errors into AdError. Each
 * show call unwraps the AdItem, casts it to the expected Bigo format, and passes impression,
 * error, click and close events to the optional listeners. Two AdIdSource objects give slot ids
 * per AdType: one returns fixed strings at priority 1, the other reads ServerCommom's adConfig at
 * priority 2.
 */
package com.selvador.ang.ad

import android.content.Context
import android.view.ViewGroup
import com.selvador.ang.Ad
import com.selvador.ang.AdError
import com.selvador.ang.AdIdSource
import com.selvador.ang.AdInteractionListener
import com.selvador.ang.AdItem
import com.selvador.ang.AdLoadListener
import com.selvador.ang.AdShowListener
import com.selvador.ang.AdType
import com.selvador.ang.util.ServerCommom
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.SplashAd

class BigoImpl : Ad {

    /**
     * Passes its arguments to BigoHelper.init as they are, so when onDone runs is up to
     * BigoHelper.
     */
    fun init(
        appId: String,
        context: Context,
        channel: String,
        debug: Boolean,
        onDone: () -> Unit
    ) {
        BigoHelper.init(appId, context, channel, debug, onDone)
    }

    override fun loadBanner(id: String, listener: AdLoadListener) {
        // A loaded ad becomes a WrapperAd, so callers only ever hold an AdItem, and an SDK error
        // becomes an AdError. The other four load methods follow the same pattern with their own
        // Bigo ad type.
        return BigoHelper.loadBanner(id, object : sg.bigo.ads.api.AdLoadListener<sg.bigo.ads.api.BannerAd> {
            override fun onAdLoaded(ad: sg.bigo.ads.api.BannerAd) {
                listener.onAdLoaded(adapter2AdItem(ad))
            }

            override fun onError(err: sg.bigo.ads.api.AdError) {
                listener.onError(adapter2AdError(err))
            }
        })
    }

    override fun loadInterstitial(
        id: String,
        listener: AdLoadListener
    ) {
        return BigoHelper.loadInterstitial(id, object : sg.bigo.ads.api.AdLoadListener<sg.bigo.ads.api.InterstitialAd> {
            override fun onAdLoaded(ad: sg.bigo.ads.api.InterstitialAd) {
                listener.onAdLoaded(adapter2AdItem(ad))
            }

            override fun onError(err: sg.bigo.ads.api.AdError) {
                listener.onError(adapter2AdError(err))
            }
        })
    }

    override fun loadNative(id: String, listener: AdLoadListener) {
        return BigoHelper.loadNative(id, object : sg.bigo.ads.api.AdLoadListener<sg.bigo.ads.api.NativeAd> {
            override fun onAdLoaded(ad: sg.bigo.ads.api.NativeAd) {
                listener.onAdLoaded(adapter2AdItem(ad))
            }

            override fun onError(err: sg.bigo.ads.api.AdError) {
                listener.onError(adapter2AdError(err))
            }
        })
    }

    override fun loadReward(id: String, listener: AdLoadListener) {
        return BigoHelper.loadReward(id, object : sg.bigo.ads.api.AdLoadListener<sg.bigo.ads.api.RewardVideoAd> {
            override fun onAdLoaded(ad: sg.bigo.ads.api.RewardVideoAd) {
                listener.onAdLoaded(adapter2AdItem(ad))
            }

            override fun onError(err: sg.bigo.ads.api.AdError) {
                listener.onError(adapter2AdError(err))
            }
        })
    }

    override fun loadSplash(id: String, listener: AdLoadListener) {
        return BigoHelper.loadSplash(id, object : sg.bigo.ads.api.AdLoadListener<sg.bigo.ads.api.SplashAd> {
            override fun onAdLoaded(ad: sg.bigo.ads.api.SplashAd) {
                listener.onAdLoaded(adapter2AdItem(ad))
            }

            override fun onError(err: sg.bigo.ads.api.AdError) {
                listener.onError(adapter2AdError(err))
            }
        })
    }

    override fun showBanner(
        container: ViewGroup,
        adItem: AdItem,
        showListener: AdShowListener?
    ) {
        // Throws ClassCastException if adItem is not a WrapperAd, or if its Bigo ad is not a
        // BannerAd, so only items from loadBanner can be shown here. Only errors and impressions
        // reach showListener, and this method takes no interaction listener to receive clicks or
        // closes.
        BigoHelper.showBanner(
            container,
            adapter2Ad(adItem) as BannerAd,
            object : sg.bigo.ads.api.RewardAdInteractionListener {
                override fun onAdError(err: sg.bigo.ads.api.AdError) {
                    showListener?.onError(adapter2AdError(err))
                }

                override fun onAdImpression() {
                    showListener?.onShow()
                }

                override fun onAdOpened() {

                }

                override fun onAdClicked() {

                }

                override fun onAdClosed() {

                }

                override fun onAdRewarded() {

                }
            })
    }

    override fun showInterstitial(
        adItem: AdItem,
        showListener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // Show events go to showListener, while clicks and closes go to interactionListener.
        // Either listener may be null, and the safe calls then ignore its events.
        BigoHelper.showInterstitial(
            adapter2Ad(adItem) as InterstitialAd,
            object : sg.bigo.ads.api.RewardAdInteractionListener {
                override fun onAdError(err: sg.bigo.ads.api.AdError) {
                    showListener?.onError(adapter2AdError(err))
                }

                override fun onAdImpression() {
                    showListener?.onShow()
                }

                override fun onAdOpened() {

                }

                override fun onAdClicked() {
                    interactionListener?.onClick()
                }

                override fun onAdClosed() {
                    interactionListener?.onClose()
                }

                override fun onAdRewarded() {

                }
            })
    }

    override fun showNative(
        container: ViewGroup,
        adItem: AdItem,
        showListener: AdShowListener?
    ) {
        // Like showBanner, this needs an item from loadNative and passes on only errors and
        // impressions.
        BigoHelper.showNative(
            container,
            adapter2Ad(adItem) as NativeAd,
            object : sg.bigo.ads.api.RewardAdInteractionListener {
                override fun onAdError(err: sg.bigo.ads.api.AdError) {
                    showListener?.onError(adapter2AdError(err))
                }

                override fun onAdImpression() {
                    showListener?.onShow()
                }

                override fun onAdOpened() {

                }

                override fun onAdClicked() {

                }

                override fun onAdClosed() {

                }

                override fun onAdRewarded() {

                }
            })
    }

    override fun showReward(
        adItem: AdItem,
        showListener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // onAdRewarded has an empty body, so neither listener is told about the reward itself.
        // Only show, error, click and close are passed on.
        BigoHelper.showReward(
            adapter2Ad(adItem) as RewardVideoAd,
            object : sg.bigo.ads.api.RewardAdInteractionListener {
                override fun onAdError(err: sg.bigo.ads.api.AdError) {
                    showListener?.onError(adapter2AdError(err))
                }

                override fun onAdImpression() {
                    showListener?.onShow()
                }

                override fun onAdOpened() {

                }

                override fun onAdClicked() {
                    interactionListener?.onClick()
                }

                override fun onAdClosed() {
                    interactionListener?.onClose()
                }

                override fun onAdRewarded() {

                }
            })
    }

    override fun showSplash(
        container: ViewGroup,
        adItem: AdItem,
        showListener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // Uses the splash listener type, which adds the finished and skipped callbacks to the
        // usual set.
        BigoHelper.showSplash(
            container,
            adapter2Ad(adItem) as SplashAd,
            object : sg.bigo.ads.api.SplashAdInteractionListener {
                override fun onAdError(err: sg.bigo.ads.api.AdError) {
                    showListener?.onError(adapter2AdError(err))
                }

                override fun onAdImpression() {
                    showListener?.onShow()
                }

                override fun onAdOpened() {

                }

                override fun onAdClicked() {
                    interactionListener?.onClick()
                }

                override fun onAdClosed() {
                    interactionListener?.onClose()
                }

                // Finished, skipped and closed all map to onClose, so the caller can get onClose
                // more than once for one splash if the SDK fires more than one of these callbacks.
                override fun onAdFinished() {
                    interactionListener?.onClose()
                }

                override fun onAdSkipped() {
                    interactionListener?.onClose()
                }

            })
    }

    /**
     * Carries the Bigo ad through code that only knows AdItem, and destroy and isExpired call
     * straight into it. adapter2Ad expects every AdItem passed to this class to be one of these.
     */
    class WrapperAd(val ad: sg.bigo.ads.api.Ad): AdItem {
        override fun destroy() {
            ad.destroy()
        }

        override fun isExpired(): Boolean {
            return ad.isExpired
        }

    }

    private fun adapter2AdItem(ad: sg.bigo.ads.api.Ad): AdItem {
        return WrapperAd(ad)
    }

    /**
     * This unchecked cast is the only way back to the SDK object, and an AdItem made by another Ad
     * implementation makes it throw ClassCastException.
     */
    private fun adapter2Ad(ad: AdItem): sg.bigo.ads.api.Ad {
        return (ad as WrapperAd).ad
    }

    /**
     * Keeps the SDK's code and message and tags the error with SOURCE_BIGO so callers can tell
     * which network failed.
     */
    private fun adapter2AdError(adError: sg.bigo.ads.api.AdError): AdError {
        return AdError(AdError.SOURCE_BIGO, adError.code, adError.message)
    }

    /**
     * Returns a fixed string for each AdType. The when has no else branch, so a new AdType value
     * will not compile until it gets a string here.
     */
    private val nativeAdSource = object : AdIdSource {
        override val priority: Int
            get() = 1

        override val name: String
            get() = "Bigo-Native"

        override fun getTypeId(adType: AdType): String {
            return when (adType) {
                AdType.Splash -> "BIGO_SPLASH_SLOT_ID"
                AdType.Banner -> "BIGO_BANNER_SLOT_ID"
                AdType.Native -> "BIGO_NATIVE_SLOT_ID"
                AdType.Reward -> "BIGO_REWARD_SLOT_ID"
                AdType.Interstitial -> "BIGO_INTERSTITIAL_SLOT_ID"
            }
        }

    }

    /**
     * Reads slot ids at call time from the shared server config, so its result can change once
     * that config is set.
     */
    private val remoteAdSource = object : AdIdSource {
        override val priority: Int
            get() = 2

        override val name: String
            get() = "Bigo-Server"

        override fun getTypeId(adType: AdType): String {
            // If adConfig is null, every type gets an empty string instead of an exception.
            val config = ServerCommom.instance.adConfig ?: return ""
            val id = when (adType) {
                AdType.Splash -> config.appOpenA
                AdType.Banner -> config.bannerA
                AdType.Native -> config.nativeA
                // The Reward type reads the interstitialRewardA field.
                AdType.Reward -> config.interstitialRewardA
                AdType.Interstitial -> config.interstitialA
            }
            // A null field also becomes "", so callers see the same empty id whether the config or
            // the field is missing.
            return id ?: ""
        }

    }

    /**
     * Built once per instance, with the fixed source first and the server source second.
     * allIdSource returns this same list on every call.
     */
    private val allIdSource: List<AdIdSource> = listOf(nativeAdSource, remoteAdSource)

    override fun allIdSource(): List<AdIdSource> {
        return allIdSource
    }


}
