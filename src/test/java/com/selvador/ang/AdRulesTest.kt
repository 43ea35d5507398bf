/*
 * Checks the ad manager's rules on Robolectric: preloading fills each ad type's queue to a set
 * size, a show takes from the cache and refills, a failed or skipped source falls to the next
 * lower priority, expired cache is destroyed and skipped, and the point-wall strategy sends an
 * uncached interstitial to the web screen. ScriptedAd answers each load at once and records
 * requests, loaded and shown items. Tests on the shared default manager drain its queues by
 * reflection and advance the main looper with idle.
 */
package com.selvador.ang

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selvador.ang.ad.AdPointWallStrategy
import java.time.Duration
import java.util.Deque
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {

    /** Test scaffolding: a network whose loads answer at once, filling a new item or failing with the error set for the id. */
    private class Item : AdItem {
        /**
         * A test sets expired to make a cached item stale; destroyed records that the manager
         * released it.
         */
        var expired = false
        var destroyed = false
        override fun isExpired() = expired
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * The same id serves every ad type; an empty id makes the manager skip the source.
     */
    private class Source(override val name: String, override val priority: Int, val id: String) : AdIdSource {
        override fun getTypeId(adType: AdType) = id
    }

    /**
     * Sources keep the order given, so when a test lists them out of priority order, the requests
     * show the manager's own ordering.
     */
    private class ScriptedAd(private vararg val sources: AdIdSource) : Ad {
        val errors = mutableMapOf<String, AdError>()
        val requests = mutableListOf<String>()
        val loaded = mutableListOf<Item>()
        val shown = mutableListOf<AdItem>()
        override fun allIdSource() = sources.toList()
        /**
         * Records the id, then answers before returning: the error set for that id, or else a new
         * Item appended to loaded; with no errors set, loaded[i] answers requests[i].
         */
        private fun load(id: String, listener: AdLoadListener) {
            requests += id
            errors[id]?.let { listener.onError(it) } ?: listener.onAdLoaded(Item().also { loaded += it })
        }
        override fun loadBanner(id: String, listener: AdLoadListener) = load(id, listener)
        override fun loadInterstitial(id: String, listener: AdLoadListener) = load(id, listener)
        override fun loadNative(id: String, listener: AdLoadListener) = load(id, listener)
        override fun loadReward(id: String, listener: AdLoadListener) = load(id, listener)
        override fun loadSplash(id: String, listener: AdLoadListener) = load(id, listener)
        /**
         * Shows only record the item; no show listener is called, so onShow never fires for this
         * network.
         */
        override fun showBanner(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?) { shown += adItem }
        override fun showInterstitial(adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?) { shown += adItem }
        override fun showNative(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?) { shown += adItem }
        override fun showReward(adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?) { shown += adItem }
        override fun showSplash(container: ViewGroup, adItem: AdItem, showListener: AdShowListener?, interactionListener: AdInteractionListener?) { shown += adItem }
    }

    /**
     * Moves the main looper's clock forward and runs what falls due, so posted loads and refills
     * happen.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Empties the type's queues and tells how many items they held. */
    private fun drain(manager: AdManager, type: AdType): Int {
        // Reads the strategy's private cacheMap, whose queues are keyed by ad id.
        val field = AdPriorityStrategy::class.java.getDeclaredField("cacheMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val queues = field.get(manager.adContext.strategy) as Map<String, Deque<Any>>
        // Ids are made distinct so a queue shared by two sources is counted and cleared once; an
        // id with no queue counts 0.
        return manager.adContext.adImpl.allIdSource().map { it.getTypeId(type) }.distinct()
            .sumOf { id -> queues[id]?.let { queue -> queue.size.also { queue.clear() } } ?: 0 }
    }

    @Test
    fun preloadFillsEachQueueToItsSizeAndShowTakesFromCacheThenRefills() {
        val app = AppHost.start()
        val manager = AdManager.default
        // Items already queued are cleared so the sizes below count only this preload.
        AdType.values().forEach { drain(manager, it) }
        manager.preloadByEnv()
        idle(1000)
        val sizes = AdType.values().associateWith { drain(manager, it) }
        // Banner and Native queues hold 2 items each, the other types 1.
        assertEquals(mapOf(AdType.Splash to 1, AdType.Banner to 2, AdType.Native to 2, AdType.Reward to 1, AdType.Interstitial to 1), sizes)

        manager.preloadByEnv(AdType.Banner)
        idle(1000)
        val container = FrameLayout(app)
        manager.showBanner(container, null)
        // from the cache: on screen before any load could answer
        assertEquals(1, container.childCount)
        idle(1000)
        // The preload left 2 banners and the show took 1; more than 1 now means a load was added
        // after the show.
        assertTrue("refilled after the show", drain(manager, AdType.Banner) > 1)
    }

    @Test
    fun liveLoadFallsToLowerPriorityAndReportsTheErrorWhenNoneIsLeft() {
        val app = AppHost.start()
        var error: AdError? = null
        val listener = object : AdShowListener {
            override fun onError(e: AdError) {
                error = e
            }
        }
        // an empty id sends no request: the lower source serves
        val emptyHigh = ScriptedAd(Source("high", 2, ""), Source("low", 1, "low"))
        AdManager(emptyHigh) { _, _ -> }.showInterstitial(listener, null)
        // High's id is empty, so the first request goes to low.
        assertEquals("low", emptyHigh.requests.first())
        assertFalse(emptyHigh.requests.contains(""))
        assertEquals(listOf(emptyHigh.loaded.first()), emptyHigh.shown)

        // a failed load falls to the next lower priority
        val failingHigh = ScriptedAd(Source("high", 2, "high"), Source("low", 1, "low"))
        failingHigh.errors["high"] = AdError(AdError.SOURCE_BIGO, AdError.BIGO_NO_FILL, "no fill")
        AdManager(failingHigh) { _, _ -> }.showReward(listener, null)
        assertEquals(listOf("high", "low"), failingHigh.requests.take(2))
        assertEquals(1, failingHigh.shown.size)
        // The fallback served, so the listener got no error.
        assertNull(error)
        // with three sources the next lower one serves, not the lowest
        val failingTop = ScriptedAd(Source("low", 1, "low"), Source("top", 3, "top"), Source("mid", 2, "mid"))
        failingTop.errors["top"] = AdError(AdError.SOURCE_BIGO, AdError.BIGO_NO_FILL, "no fill")
        AdManager(failingTop) { _, _ -> }.showInterstitial(listener, null)
        assertEquals(listOf("top", "mid"), failingTop.requests.take(2))

        // nothing left: the lowest source's error reaches the caller
        val allFail = ScriptedAd(Source("high", 2, "high"), Source("low", 1, "low"))
        allFail.errors["high"] = AdError(AdError.SOURCE_BIGO, AdError.BIGO_NO_FILL, "no fill")
        allFail.errors["low"] = AdError(AdError.SOURCE_TOPON, 2, "network")
        AdManager(allFail) { _, _ -> }.showNative(FrameLayout(app), listener)
        // Code 2 is low's error; high's no-fill is not passed on.
        assertEquals(2, error?.code)
        assertTrue(allFail.shown.isEmpty())

        // no valid id at all: the app's own error, no request sent
        error = null
        val noIds = ScriptedAd(Source("high", 2, ""), Source("low", 1, ""))
        AdManager(noIds) { _, _ -> }.showInterstitial(listener, null)
        // Source -1 marks an error raised by the app itself rather than by a network.
        assertEquals(-1, error?.source)
        assertTrue(noIds.requests.isEmpty())
    }

    @Test
    fun cacheIsServedFromTheHighestPrioritySourceFirst() {
        AppHost.start()
        val ad = ScriptedAd(Source("low", 1, "low"), Source("top", 3, "top"), Source("mid", 2, "mid"))
        val manager = AdManager(ad) { _, _ -> }
        manager.preloadByEnv(AdType.Reward)
        // No errors are set, so the item answering the top request sits at the same index in
        // loaded.
        val top = ad.loaded[ad.requests.indexOf("top")]
        manager.showReward(null, null)
        // Low and mid items are cached too, yet only top's item is shown.
        assertEquals(listOf<AdItem>(top), ad.shown)
    }

    @Test
    fun expiredCacheIsDestroyedRefilledAndSkipped() {
        AppHost.start()
        val ad = ScriptedAd(Source("only", 1, "id"))
        val manager = AdManager(ad) { _, _ -> }
        manager.preloadByEnv(AdType.Interstitial)
        val stale = ad.loaded.single()
        // a check leaves the live item in its queue
        assertTrue(manager.hasCache(AdType.Interstitial))
        // A second check still finds it, so hasCache does not take the item.
        assertTrue(manager.hasCache(AdType.Interstitial))
        stale.expired = true
        manager.showInterstitial(null, null)
        assertTrue(stale.destroyed)
        // loaded[1] is the first item loaded after the stale one, so the stale item was not shown.
        assertEquals(listOf(ad.loaded[1]), ad.shown)
        // the show refilled the queue; an expired item there does not count as cache
        ad.loaded.last().expired = true
        // hasCache meets the expired item, destroys it and reports no cache.
        assertFalse(manager.hasCache(AdType.Interstitial))
        assertTrue(ad.loaded.last().destroyed)
    }

    @Test
    fun pointWallStrategySendsUncachedInterstitialToOfferWallAfterPreload() {
        AppHost.start()
        // Waits up to 15 s for AppInfo.appConfig to be set before the strategy is used.
        AppHost.runUntil(15000) { AppInfo.appConfig }
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = AdManager.default
        // The default manager is shared by the tests, so its strategy is put back in finally.
        val saved = manager.externalShowStrategy
        manager.externalShowStrategy = AdPointWallStrategy()
        try {
            // An empty interstitial queue makes the first show uncached.
            drain(manager, AdType.Interstitial)
            var shown = false
            val listener = object : AdShowListener {
                override fun onShow() {
                    shown = true
                }
            }
            manager.showInterstitial(listener, null)
            // Uncached, the request opens WebViewActivity instead of an ad.
            assertEquals(WebViewActivity::class.java.name, shadowOf(top).nextStartedActivity?.component?.className)
            idle(1000)
            assertFalse(shown)
            // the preload filled the queue: the next request shows an ad, no offer wall
            manager.showInterstitial(listener, null)
            idle(1000)
            assertTrue(shown)
            assertNull(shadowOf(top).nextStartedActivity)
        } finally {
            manager.externalShowStrategy = saved
        }
    }
}
