package com.selvador.ang.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * Every callback has an empty default, so an implementer overrides only the events it needs.
 */
internal interface InterstitialListener : ATInterstitialListener {
    /**
     * 广告加载成功的回调
     * this interstitial ad is loaded and ready,you can show it at the approriate time
     */
    override fun onInterstitialAdLoaded() {
    }

    /**
     * 插屏广告加载失败的回调
     * @param adError 错误码、错误信息和错误详情
     */
    override fun onInterstitialAdLoadFail(adError: AdError) {
    }

    /**
     * The ATAdInfo parameters are nullable and may arrive as null.
     */
    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
    }

    /**
     * 插屏广告展示的回调
     */
    override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
    }

    /**
     * 广告关闭的回调
     */
    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
    }
}
