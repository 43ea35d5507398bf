/*
 * A show strategy that accepts only interstitial and reward ads. For each of these it shows a
 * cached ad through the default strategy. When no ad is cached, it starts a preload and opens the
 * offer page on top of the current activity instead. Splash, native and banner calls go to the
 * interface's own default implementations. The ad context is read from the shared AdManager each
 * time it is accessed.
 */
package com.selvador.ang.ad

import android.view.ViewGroup

import com.selvador.ang.AdContext
import com.selvador.ang.AdInteractionListener
import com.selvador.ang.AdManager
import com.selvador.ang.AdShowListener
import com.selvador.ang.AdShowStrategy
import com.selvador.ang.AdType
import com.selvador.ang.web.WebManager
import com.blankj.utilcode.util.ActivityUtils

class AdPointWallStrategy : AdShowStrategy {

    /**
     * Every other ad type gets false here.
     */
    override fun accept(adType: AdType): Boolean {
        // 只应对插屏和激励 广告
        return adType == AdType.Interstitial || adType == AdType.Reward
    }


    /**
     * This getter is evaluated on each access, so it follows whatever context AdManager holds at
     * that moment.
     */
    override val adContext: AdContext get() {
        return AdManager.default.adContext
    }

    override fun showSplash(splashParentView: ViewGroup, showListener: AdShowListener?, interactionListener: AdInteractionListener?) {
        // 积分墙的闪屏广告直接走原先的流程
        super.showSplash(splashParentView, showListener, interactionListener)
    }

    override fun showNative(parentLayout: ViewGroup, adShowListener: AdShowListener?) {
        // 积分墙的原生广告直接走原先的流程
        super.showNative(parentLayout, adShowListener)
    }

    override fun showBanner(parentLayout: ViewGroup, adShowListener: AdShowListener?) {
        // 积分墙的banner广告直接走原先的流程
        super.showBanner(parentLayout, adShowListener)
    }

    override fun showInterstitial(adShowListener: AdShowListener?, interactionListener: AdInteractionListener?) {

        // 如果有插屏广告，展示。
        // 否则，预加载并跳转到积分墙
        if (AdManager.default.hasCache(AdType.Interstitial)) {
            // The listeners pass through only on this cached path.
            AdManager.default.defaultShowStrategy
                .showInterstitial(adShowListener, interactionListener)
            return
        }

        // With nothing cached, no ad is shown and neither listener is called. The user is sent to
        // the offer page while the preload runs.
        preloadThenJumpOffer(AdType.Interstitial)
    }

    override fun showReward(adShowListener: AdShowListener?, interactionListener: AdInteractionListener?) {

        // 如果有激励广告，展示
        // 否则，预加载并跳转到积分墙
        if (AdManager.default.hasCache(AdType.Reward)) {
            AdManager.default.defaultShowStrategy
                .showReward(adShowListener, interactionListener)
            return
        }

        // The same fallback as for interstitials: the listeners are dropped, a reward preload
        // starts, and the offer page opens.
        preloadThenJumpOffer(AdType.Reward)
    }

    /**
     * 预加载后跳转到积分墙
     */
    private fun preloadThenJumpOffer(adType: AdType) {
        // 预加载
        AdManager.default.preloadByEnv(adType)
        // 跳转到积分墙
        WebManager.jump(ActivityUtils.getTopActivity(), WebManager.OFFER)
    }
}
