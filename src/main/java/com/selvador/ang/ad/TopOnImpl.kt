/*
 * Connects the AnyThink (TopOn) ad SDK to the app's Ad interface for splash, native, banner,
 * interstitial and reward ads. init stores the Context and configures the SDK. Each load method
 * builds an SDK ad object for a placement id, wraps it in an AdItem and reports the result to an
 * AdLoadListener. Each show method unwraps that AdItem, installs a new SDK listener that forwards
 * show, click, close, reward and error events to the caller's listeners, and then displays the ad.
 * SDK error objects pass through adapter2AdError, and the calls must run in the order init, then a
 * load, then the show of the same kind with the item that load delivered.
 */
package com.selvador.ang.ad

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError as ATAdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.selvador.ang.Ad
import com.selvador.ang.AdError
import com.selvador.ang.AdIdSource
import com.selvador.ang.AdInteractionListener
import com.selvador.ang.AdItem
import com.selvador.ang.AdLoadListener
import com.selvador.ang.AdShowListener
import com.selvador.ang.AdType
import com.selvador.ang.R

/**
 * Every load method and showNative read context, so init must run before any of them.
 */
@Suppress("unused")
class TopOnImpl : Ad {

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Passes the app id and key, the network log switch and the channel to the SDK. It then
     * invokes callback synchronously, right after these calls return, without waiting for any
     * readiness signal from the SDK.
     */
    fun init(
        appId: String,
        appKey: String,
        context: Context,
        channel: String,
        networkLogDebug: Boolean,
        callback: (() -> Unit)? = null
    ) {
        this.context = context
        ATSDK.init(context, appId, appKey)
        ATSDK.setNetworkLogDebug(networkLogDebug)
        ATSDK.setChannel(channel)
        callback?.invoke()
    }

    /**
     * This is the single entry of allIdSource. The when covers every AdType, so adding a type
     * forces a new branch here.
     */
    private val nativeAdSource = object : AdIdSource {
        override fun getTypeId(adType: AdType): String {
            return when (adType) {
                AdType.Splash -> "TOPON_SPLASH_PLACEMENT_ID"
                AdType.Native -> "TOPON_NATIVE_PLACEMENT_ID"
                AdType.Banner -> "TOPON_BANNER_PLACEMENT_ID"
                AdType.Interstitial -> "TOPON_INTERSTITIAL_PLACEMENT_ID"
                AdType.Reward -> "TOPON_REWARD_PLACEMENT_ID"
            }
        }

        override val name = "TopOn-Native"

        override val priority = 1

    }

    /**
     * Built once per instance, so allIdSource() returns the same one-element list on every call.
     */
    private val allIdSource = listOf(nativeAdSource)

    override fun allIdSource() = allIdSource


    /**
     * The listener is attached before loadAd so that the load result is delivered. On success the
     * caller receives the WrapperBannerAd, which showBanner later casts back to reach the
     * ATBannerView.
     */
    override fun loadBanner(id: String, listener: AdLoadListener) {
        val ad = ATBannerView(context)
        val wrapperAd = WrapperBannerAd(ad)
        ad.setPlacementId(id)
        ad.setBannerAdListener(object : BannerListener {
            override fun onBannerLoaded() {
                listener.onAdLoaded(wrapperAd)
            }

            override fun onBannerFailed(error: ATAdError) {
                listener.onError(adapter2AdError(error))
            }
        })
        ad.loadAd()
    }

    /**
     * Follows the same pattern as loadBanner: the ATInterstitial is wrapped, the result goes to
     * the AdLoadListener, and the wrapper is what showInterstitial expects.
     */
    override fun loadInterstitial(id: String, listener: AdLoadListener) {
        val ad = ATInterstitial(context, id)
        val wrapperAd = WrapperInterstitialAd(ad)
        ad.setAdListener(object : InterstitialListener {
            override fun onInterstitialAdLoaded() {
                listener.onAdLoaded(wrapperAd)
            }

            override fun onInterstitialAdLoadFail(error: ATAdError) {
                listener.onError(adapter2AdError(error))
            }
        })
        ad.load()
    }

    /**
     * The request passes null as its third argument. The loaded ad is read later in showNative
     * through nativeAd, which showNative checks for null.
     */
    override fun loadNative(id: String, listener: AdLoadListener) {
        val ad = ATNative(context, id, null)
        val wrapperAd = WrapperNativeAd(ad)
        ad.setAdListener(object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                listener.onAdLoaded(wrapperAd)
            }

            override fun onNativeAdLoadFail(error: ATAdError) {
                listener.onError(adapter2AdError(error))
            }
        })
        ad.makeAdRequest()
    }

    /**
     * Reports only load success or failure for the reward video. Playback events are handled by
     * the listener that showReward installs in place of this one.
     */
    override fun loadReward(id: String, listener: AdLoadListener) {
        val ad = ATRewardVideoAd(context, id)
        val wrapperAd = WrapperRewardAd(ad)
        ad.setAdListener(object : RewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                listener.onAdLoaded(wrapperAd)
            }

            override fun onRewardedVideoAdFailed(error: ATAdError) {
                listener.onError(adapter2AdError(error))
            }
        })
        ad.load()
    }

    /**
     * Either the loaded callback or the timeout callback ends this load. onAdLoaded reports
     * success whatever isTimeout says, while onAdLoadTimeout reports error code -99.
     */
    override fun loadSplash(id: String, listener: AdLoadListener) {
        val ad = ATSplashAd(context, id, null)
        val wrapperAd = WrapperSplashAd(ad)
        ad.setAdListener(object : SplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                listener.onAdLoaded(wrapperAd)
            }

            override fun onNoAdError(error: ATAdError) {
                listener.onError(adapter2AdError(error))
            }

            override fun onAdLoadTimeout() {
                listener.onError(AdError(AdError.SOURCE_TOPON, -99, "time out"))
            }
        })
        ad.loadAd()
    }

    /**
     * The item must come from loadBanner, or the cast throws ClassCastException. The new banner
     * listener replaces the one from loadBanner, so later banner events reach only the
     * AdShowListener. The container is emptied first so that it holds just this banner view.
     */
    override fun showBanner(container: ViewGroup, adItem: AdItem, listener: AdShowListener?) {
        val ad = (adItem as WrapperBannerAd).ad
        ad.setBannerAdListener(object : BannerListener {
            override fun onBannerShow(atAdInfo: ATAdInfo?) {
                listener?.onShow()
            }

            override fun onBannerFailed(error: ATAdError) {
                listener?.onError(adapter2AdError(error))
            }
        })
        container.removeAllViews()
        container.addView(ad)
    }

    override fun showInterstitial(
        adItem: AdItem,
        listener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // Requires the item from loadInterstitial. Load failures reported after this point go to
        // the show listener's onError, and clicks and closes go to the interaction listener.
        val ad = (adItem as WrapperInterstitialAd).ad
        ad.setAdListener(object : InterstitialListener {
            override fun onInterstitialAdLoadFail(error: ATAdError) {
                listener?.onError(adapter2AdError(error))
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                interactionListener?.onClick()
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                listener?.onShow()
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                interactionListener?.onClose()
            }
        })
        // Interstitial and reward ads are shown on the Activity returned by getTopActivity().
        ad.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
    }

    override fun showNative(container: ViewGroup, adItem: AdItem, listener: AdShowListener?) {
        val nativeAd = (adItem as WrapperNativeAd).ad.nativeAd
        // The SDK may have no ad to hand out. That case is reported as error code -99, and nothing
        // is added to the container.
        if (nativeAd == null) {
            listener?.onError(AdError(AdError.SOURCE_TOPON, -99, "nativeAd is null"))
            return
        }
        // Only impressions are forwarded, as onShow. Clicks, deeplink results and video events are
        // received and ignored, since this method takes no AdInteractionListener.
        nativeAd.setNativeEventListener(object : ATNativeEventExListener {
            override fun onDeeplinkCallback(
                view: ATNativeAdView,
                atAdInfo: ATAdInfo,
                isSuccess: Boolean
            ) {
            }

            override fun onAdImpressed(view: ATNativeAdView, atAdInfo: ATAdInfo) {
                listener?.onShow()
            }

            override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
            }

            override fun onAdVideoStart(view: ATNativeAdView?) {
            }

            override fun onAdVideoEnd(view: ATNativeAdView?) {
            }

            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
            }
        })
        // A fresh ATNativeAdView replaces whatever the container held, and renderAdContainer and
        // prepare both target this view.
        val nativeView = ATNativeAdView(context)
        container.removeAllViews()
        container.addView(nativeView)
        var anythinkNativePrepareInfo: ATNativePrepareInfo? = null
        // Express ads come already rendered by the SDK. No custom view or prepare info is built
        // for them, so prepare receives null.
        if (!nativeAd.isNativeExpress) {
            // Self-rendered ads are bound to a custom layout filled from the ad material
            anythinkNativePrepareInfo = ATNativePrepareInfo()
            val selfRenderView = LayoutInflater.from(context)
                .inflate(R.layout.topon_native_self, nativeView, false)
            TopOnNativeBinder.bind(context, nativeAd.adMaterial, selfRenderView, anythinkNativePrepareInfo)
            nativeAd.renderAdContainer(nativeView, selfRenderView)
        } else {
            nativeAd.renderAdContainer(nativeView, null)
        }
        // prepare runs last, after the ad is rendered into nativeView. For self-rendered ads it
        // receives the prepare info filled by TopOnNativeBinder.
        nativeAd.prepare(nativeView, anythinkNativePrepareInfo)
    }

    override fun showReward(
        adItem: AdItem,
        listener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // Requires the item from loadReward. Playback start maps to onShow and onReward maps to
        // AdShowListener.onReward, so a caller can tell a shown ad from an earned reward.
        val ad = (adItem as WrapperRewardAd).ad
        ad.setAdListener(object : RewardVideoListener {
            override fun onReward(atAdInfo: ATAdInfo?) {
                listener?.onReward()
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
                listener?.onShow()
            }

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
                interactionListener?.onClick()
            }

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                interactionListener?.onClose()
            }

            override fun onRewardedVideoAdFailed(error: ATAdError) {
                listener?.onError(adapter2AdError(error))
            }
        })
        ad.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
    }

    override fun showSplash(
        container: ViewGroup,
        adItem: AdItem,
        listener: AdShowListener?,
        interactionListener: AdInteractionListener?
    ) {
        // Both casts can throw. adItem must come from loadSplash, and the container's Context must
        // be an Activity, which show uses together with the container.
        val ad = (adItem as WrapperSplashAd).ad
        val activity = container.context as Activity
        ad.setAdListener(object : SplashAdListener {
            override fun onAdDismiss(atAdInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                interactionListener?.onClose()
            }

            override fun onAdShow(atAdInfo: ATAdInfo?) {
                listener?.onShow()
            }

            override fun onAdClick(atAdInfo: ATAdInfo?) {
                interactionListener?.onClick()
            }

            override fun onNoAdError(error: ATAdError) {
                listener?.onError(adapter2AdError(error))
            }
        })
        ad.show(activity, container)
    }

    /**
     * Tags every converted SDK error with SOURCE_TOPON, turns the SDK code into an Int and keeps
     * fullErrorInfo as the message. Only the timeout and null-native paths build their AdError
     * directly, with code -99.
     */
    fun adapter2AdError(error: ATAdError): AdError {
        return AdError(AdError.SOURCE_TOPON, error.code.toInt(), error.fullErrorInfo)
    }
}
