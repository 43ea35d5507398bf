/*
 * Shows each ad type by giving the shared load-then-show flow in adContext.strategy three
 * callbacks. The first loads an ad for a given id through adContext.adImpl. The second displays
 * the loaded item and records the show time in adContext.stat. The third forwards failures to the
 * caller's listener. All five show methods follow this shape and differ only in the AdType, the
 * adImpl pair they call and the containers or listeners they pass on.
 */
package com.selvador.ang

import android.view.ViewGroup

class DefaultShowStrategy(val context: AdContext): AdShowStrategy {
    override val adContext: AdContext
        get() = context

    /**
     * Accepts every AdType, so this strategy never declines a request.
     */
    override fun accept(adType: AdType): Boolean = true
    override fun showBanner(container: ViewGroup, listener: AdShowListener?) {
        // Inside the load lambda, listener is the one strategy.show supplies, and it shadows the
        // caller's listener. The caller's listener is used only for display and errors. The show
        // time is recorded right after adImpl.showBanner returns.
        adContext.strategy.show(
                type = AdType.Banner,
                load = { id, listener -> adContext.adImpl.loadBanner(id, listener) },
                show = { item ->
                    adContext.adImpl.showBanner(container, item, listener)
                    adContext.stat.setLastShowTime(AdType.Banner)
                },
                error = { listener?.onError(it) }
        )
    }

    override fun showInterstitial(listener: AdShowListener?, interactionListener: AdInteractionListener?) {

        adContext.strategy.show(
                type = AdType.Interstitial,
                load = { id, listener -> adContext.adImpl.loadInterstitial(id, listener) },
                show = { item ->
                    adContext.adImpl.showInterstitial(item, listener, interactionListener)
                    adContext.stat.setLastShowTime(AdType.Interstitial)
                },
                error = { listener?.onError(it) }
        )
    }

    override fun showNative(container: ViewGroup, listener: AdShowListener?) {
        adContext.strategy.show(
                type = AdType.Native,
                load = { id, listener -> adContext.adImpl.loadNative(id, listener) },
                show = { item ->
                    adContext.adImpl.showNative(container, item, listener)
                    adContext.stat.setLastShowTime(AdType.Native)
                },
                error = { listener?.onError(it) }
        )
    }

    override fun showReward(listener: AdShowListener?, interactionListener: AdInteractionListener?) {
        adContext.strategy.show(
                type = AdType.Reward,
                load = { id, listener -> adContext.adImpl.loadReward(id, listener) },
                show = { item ->
                    adContext.adImpl.showReward(item, listener, interactionListener)
                    adContext.stat.setLastShowTime(AdType.Reward)
                },
                error = { listener?.onError(it) }
        )
    }

    override fun showSplash(container: ViewGroup,
                            listener: AdShowListener?,
                            interactionListener: AdInteractionListener?) {
        // Splash is the only type that passes both a container and an interaction listener to
        // adImpl.
        adContext.strategy.show(
                type = AdType.Splash,
                load = { id, listener -> adContext.adImpl.loadSplash(id, listener) },
                show = { item ->
                    adContext.adImpl.showSplash(container, item, listener, interactionListener)
                    adContext.stat.setLastShowTime(AdType.Splash)
                },
                error = { listener?.onError(it) }
        )
    }
}
