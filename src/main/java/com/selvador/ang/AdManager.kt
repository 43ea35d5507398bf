/*
 * Fronts one ad implementation. On first use it lazily builds an AdContext that bundles a priority
 * strategy over the implementation's id sources, the implementation itself and stats. That context
 * is shared by preloading, cache checks and the default show strategy. Each show call picks a
 * strategy for its ad type, preferring an externally set one when it accepts that type.
 * Initialization is handed to the supplied onInit lambda, and its completion callback marks a
 * TaskObserver done so isInit and observerInit can track it. Two lazily created shared instances
 * set up TopOn and Bigo back ends.
 */
package com.selvador.ang

import android.content.Context
import android.view.ViewGroup
import com.selvador.ang.ad.BigoImpl
import com.selvador.ang.ad.TopOnImpl
import com.selvador.ang.util.LogManager
import com.selvador.ang.util.MmkvManager
import com.selvador.ang.util.TaskObserver
import com.blankj.utilcode.util.AppUtils

class AdManager(
    adImpl: Ad,
    val onInit: (Context, () -> Unit) -> Unit
) : AdShowStrategy {
    /**
     * Marked done only when onInit invokes the completion callback passed from init.
     */
    private val initObserver = TaskObserver()

    /**
     * Optional override consulted first on every show call; it only takes over the ad types it
     * accepts.
     */
    var externalShowStrategy:AdShowStrategy? = null
    private val context: AdContext by lazy {
        AdContext(
            AdPriorityStrategy(adImpl.allIdSource()),
            adImpl,
            AdStat()
        )
    }
    val defaultShowStrategy: DefaultShowStrategy by lazy {
        DefaultShowStrategy(context)
    }
    /**
     * Falls back to the default strategy both when no external strategy is set and when the
     * external one rejects the type.
     */
    private fun takeShowStrategy(adType: AdType):AdShowStrategy {
        externalShowStrategy?.let {
            return if (it.accept(adType)) {
                it
            }else{
                defaultShowStrategy
            }
        } ?: return defaultShowStrategy
    }
    /**
     * Elvis binds tighter than ||, so a missing external strategy counts as false and the result
     * is true if either strategy accepts the type.
     */
    override fun accept(adType: AdType): Boolean {
        return externalShowStrategy?.accept(adType) ?: false || defaultShowStrategy.accept(adType)
    }

    override val adContext: AdContext get() {
        return context
    }

    /**
     * Asks the shared strategy whether any id source of the implementation already holds a loaded
     * ad of this type.
     */
    fun hasCache(adType: AdType):Boolean {
        return adContext.strategy.hasCache(adContext.adImpl.allIdSource(),adType)
    }

    fun init(context: Context) {
        onInit(context){
            initObserver.taskDone()
        }
    }

    fun isInit(): Boolean = initObserver.isDone

    fun observerInit(onDone: () -> Unit) {
        initObserver.observeTask(onDone)
    }

    /**
     * Preloads every AdType value in declaration order, without a completion callback.
     */
    fun preloadByEnv() {
        for (type in AdType.values()) {
            preloadByEnv(type)
        }
    }

    /**
     * Picks the implementation's loader matching the type, then has the strategy preload it once
     * per id source; the same onPreloadDone is passed to each of those calls, so it may be invoked
     * per source.
     */
    fun preloadByEnv(adType: AdType, onPreloadDone: (() -> Unit)? = null) {
        val loader:(String,AdLoadListener)->Unit = when(adType){
            AdType.Interstitial->{ id,listener ->
                context.adImpl.loadInterstitial(id, listener)
            }
            AdType.Banner->{
                    id,listener ->
                context.adImpl.loadBanner(id, listener)
            }
            AdType.Splash->{
                    id,listener ->
                context.adImpl.loadSplash(id, listener)
            }
            AdType.Reward->{
                    id,listener ->
                context.adImpl.loadReward(id, listener)
            }

            AdType.Native->{
                    id,listener ->
                context.adImpl.loadNative(id, listener)
            }
        }
        for (idSource in context.adImpl.allIdSource()) {
            context.strategy.preload(idSource, adType,loader, onPreloadDone)
        }

    }

    override fun showBanner(container: ViewGroup, listener: AdShowListener?) {
        takeShowStrategy(AdType.Banner).showBanner(container, listener)
    }

    override fun showInterstitial(listener: AdShowListener?, interactionListener: AdInteractionListener?) {
        takeShowStrategy(AdType.Interstitial).showInterstitial(listener, interactionListener)
    }

    override fun showNative(container: ViewGroup, listener: AdShowListener?) {
        takeShowStrategy(AdType.Native).showNative(container, listener)
    }

    override fun showReward(listener: AdShowListener?, interactionListener: AdInteractionListener?) {
        takeShowStrategy(AdType.Reward).showReward(listener, interactionListener)
    }

    override fun showSplash(container: ViewGroup, listener: AdShowListener?, interactionListener: AdInteractionListener?) {
        takeShowStrategy(AdType.Splash).showSplash(container, listener,interactionListener)
    }

    companion object {
        /**
         * Built on first access, but its TopOn back end only starts once init is called with a
         * Context.
         */
        val default: AdManager by lazy {
            val impl = TopOnImpl()
            AdManager(impl,{ context,initListener->
                impl.init("YOUR_TOPON_APP_ID","YOUR_TOPON_APP_KEY",context,AppInfo.channel,AppUtils.isAppDebug()) {
                    initListener()
                    LogManager.d("default done.")
                }
            })
        }
        val alone: AdManager by lazy {
            // Cached remote config is read once, at first access, so a config cached later doesn't
            // change this instance's app id.
            val cachedConfig = MmkvManager.decodeRemoteServerConfig()
            // falls back to the built-in app id when no remote config is cached
            val appId = cachedConfig?.adConfig?.appid ?: "YOUR_BIGO_APP_ID"
            LogManager.d("alone init. appId=${appId} cacheAppId=${cachedConfig?.adConfig?.appid}")
            val impl = BigoImpl()
            AdManager(impl,{ context,initListener->
                impl.init(appId,context,AppInfo.channel,AppUtils.isAppDebug()) {
                    initListener()
                    LogManager.d("alone done.")
                }
            })
        }
    }
}
