/*
 * Picks which ad to serve across id sources ranked by priority, taking queued ads when it can and
 * loading live otherwise. show polls the highest-priority non-empty queue, discards expired
 * entries, displays a hit and has preload top that queue up. On a miss it loads from the top
 * source and walks down the priority list on invalid ids or load errors. Actual loading is
 * delegated to the caller's load function, which reports through AdLoadListener, and each request,
 * fill and no-fill goes to TrackManager. hasCache, show and preload all read and change the same
 * cacheMap.
 */
package com.selvador.ang

import com.selvador.ang.util.LogManager
import com.selvador.ang.util.TrackManager

import java.util.Deque
import java.util.LinkedList

/**
 * Ad queues keyed by each source's type id, filled by preload and consumed by show.
 */
class AdPriorityStrategy(private val adIdSources: List<AdIdSource>) {

    /**
     * Keyed by the type id string rather than the source, so sources returning the same id for a
     * type share one queue; queues are created lazily by getOrPut.
     */
    private val cacheMap = mutableMapOf<String, Deque<Any>>()


    private val defaultCacheSize = 1
    /**
     * Target entries per type, used both as the fullness limit and as the number of requests
     * preload issues; types absent here fall back to defaultCacheSize.
     */
    private val cacheSizeConfig: Map<AdType, Int> = mapOf(
        AdType.Splash to 1,
        AdType.Banner to 2,
        AdType.Native to 2,
        AdType.Reward to 1,
        AdType.Interstitial to 1
    )

    /**
     * Expired entries are destroyed and dropped until a live one or none remains; a live entry is
     * put back at the head of its queue, so a check does not use it up.
     */
    fun hasCache(adIdSources: List<AdIdSource>, adType: AdType): Boolean {
        var cache: Any?
        do {
            val (adIdSource, polled) = receiveAdByPriority(adIdSources, adType)
            cache = polled
            // adIdSource is non-null whenever polled is, because receiveAdByPriority only returns
            // a source together with an entry, so the !! below holds.
            if (cache is AdItem && cache.isExpired) cache.destroy()
            else if (cache != null) cacheMap[adIdSource!!.getTypeId(adType)]?.offerFirst(cache)
        } while (cache is AdItem && cache.isExpired)
        return cache != null
    }

    fun show(
        type: AdType,
        load: (String, AdLoadListener) -> Unit,
        show: (AdItem) -> Unit,
        error: ((AdError) -> Unit)? = null
    ) {
        var (adIdSource, cache) = receiveAdByPriority(adIdSources, type)
        // Each pass drops one expired entry for good and asks its source to refill, then polls
        // again; the loop ends on a live entry or when every queue is empty.
        while (true) {
            if (cache is AdItem && cache.isExpired) {
                LogManager.d("缓存过期 [source=${adIdSource?.name},id=${adIdSource?.getTypeId(type)},adType=$type,cache=$cache]")
                cache.destroy()
                adIdSource?.let {
                    preload(it, type, load)
                }
            } else {
                break
            }
            val pair = receiveAdByPriority(adIdSources, type)
            adIdSource = pair.first
            cache = pair.second
        }
        if (cache != null) {
            LogManager.d("缓存加载成功 [source=${adIdSource?.name},id=${adIdSource?.getTypeId(type)},adType=$type,cache=$cache]")
            // The cast holds because entries only enter the queues through preload, which offers
            // AdItem values.
            show(cache as AdItem)
            // The shown entry has left its queue, so preload refills it; preload returns early if
            // the queue is still at its configured size.
            adIdSource?.let {
                preload(it, type, load)
            }
        } else {
            // An empty source list throws NoSuchElementException here before any request is made.
            val maxPriorityAdIdSource =
                adIdSources.maxByOrNull { it.priority } ?: throw NoSuchElementException()
            loadThenShow(type, load, error, show, maxPriorityAdIdSource)
        }
    }

    private fun loadThenShow(
        type: AdType,
        onLoad: (String, AdLoadListener) -> Unit,
        onError: ((AdError) -> Unit)?,
        onShow: (AdItem) -> Unit,
        source: AdIdSource
    ) {
        val adIdSourceTypeId = source.getTypeId(type)
        val tag = "[source=${source.name},id=$adIdSourceTypeId,adType=$type]"
        // An empty id cannot be requested, so the next lower source is tried without a request; at
        // the bottom the caller gets a synthetic AdError with codes -1 and -99.
        if (adIdSourceTypeId.isEmpty()) {
            tryDowngrade(source, adIdSources,
                onExhausted = {
                    LogManager.d("实时加载失败，无效的广告id，已达到最低等级 $tag")
                    onError?.invoke(AdError(-1, -99, "（非广告错误）无效的广告id"))
                },
                onDowngrade = {
                    LogManager.d("实时加载，无效的广告id，降级至${it.name} $tag")
                    loadThenShow(type, onLoad, onError, onShow, it)
                }
            )
            return
        }
        val listener = object : AdLoadListener {
            override fun onAdLoaded(ad: AdItem) {
                // A live load is shown at once rather than queued, and the same source's queue is
                // then preloaded.
                onShow(ad)
                LogManager.d("实时加载成功，展示 ad=$ad,$tag")
                trackFill(type)
                preload(source, type, onLoad)
            }

            override fun onError(error: AdError) {
                // Recurses into loadThenShow with the next lower source; with priorities 3, 2 and
                // 1 failing in turn, three requests are made before onError runs.
                tryDowngrade(source, adIdSources,
                    onExhausted = {
                        LogManager.d("实时加载失败，已达到最低等级 onError=(${error.code}) ${error.message},$tag")
                        onError?.invoke(error)
                    },
                    onDowngrade = {
                        LogManager.d("实时加载失败，降级至${it.name} onError=(${error.code}) ${error.message},$tag")
                        loadThenShow(type, onLoad, onError, onShow, it)
                    }
                )
                trackNoFill(type, error)
            }
        }
        trackRequest(type)
        onLoad(adIdSourceTypeId, listener)
        LogManager.d("实时加载 $tag")
    }

    fun preload(
        source: AdIdSource,
        adType: AdType,
        onLoad: (String, AdLoadListener) -> Unit,
        onLoaded: (() -> Unit)? = null
    ) {
        val adIdSourceTypeId = source.getTypeId(adType)
        val tag = "[source=${source.name},id=$adIdSourceTypeId,adType=$adType]"
        val deque = cacheMap.getOrPut(adIdSourceTypeId) { LinkedList() }
        val cacheSize = cacheSizeConfig[adType] ?: defaultCacheSize
        // The check counts only entries already queued.
        if (deque.size >= cacheSize) {
            LogManager.d("预加载取消，队列已满 $tag")
            return
        }
        // Each call that passes the check issues cacheSize requests, e.g. two for Banner with an
        // empty queue; each success is appended to the tail and reported through onLoaded.
        for (i in 0 until cacheSize) {
            val cacheListener = object : AdLoadListener {
                override fun onAdLoaded(ad: AdItem) {
                    LogManager.d("预加载成功 ad=${ad},$tag")
                    deque.offer(ad)
                    onLoaded?.invoke()
                    trackFill(adType)
                }

                override fun onError(error: AdError) {
                    LogManager.d("预加载失败 onError=(${error.code}) ${error.message},$tag")
                    trackNoFill(adType, error)
                }
            }
            trackRequest(adType)
            onLoad(adIdSourceTypeId, cacheListener)
        }
    }

    // Falls back to a lower-priority source, or calls onExhausted when none is left
    private fun tryDowngrade(
        source: AdIdSource,
        list: List<AdIdSource>,
        onExhausted: () -> Unit,
        onDowngrade: (AdIdSource) -> Unit
    ) {
        if (source == list.minByOrNull { it.priority }) {
            onExhausted()
            return
        }
        // Takes the highest priority strictly below the current one: with priorities 3, 2, 2, 1
        // and source at 3, the first 2 in sorted order is chosen; an equal priority is never
        // picked, which leads to the warning branch below.
        val next = list.sortedByDescending { it.priority }
            .firstOrNull { it.priority < source.priority }
        LogManager.apply {
            if (next == null) {
                onExhausted()
                d("tryDowngrade: warning!")
            } else {
                onDowngrade(next)
            }
        }
    }

    private fun receiveAdByPriority(
        adIdSources: List<AdIdSource>,
        adType: AdType
    ): Pair<AdIdSource?, Any?> {
        // Descending order, so larger priority values are polled first, as in live loading.
        val adIdSourcesList = adIdSources.sortedByDescending { it.priority }
        for (adIdSource in adIdSourcesList) {
            val id = adIdSource.getTypeId(adType)
            if (id.isEmpty()) {
                LogManager.d("获取缓存，无效的广告id，跳过 [source=${adIdSource.name},adType=$adType]")
                continue
            }
            val queue = cacheMap.getOrPut(id) { LinkedList() }
            // poll removes the head, so a caller that only inspects must put it back, as hasCache
            // does.
            val polled = queue.poll()
            if (polled != null) {
                return Pair(adIdSource, polled)
            }
        }
        return Pair(null, null)
    }

    private fun trackFill(type: AdType) {
        TrackManager.track(
            when (type) {
                AdType.Splash -> "a_app_open_fill"
                AdType.Banner -> "a_banner_fill"
                AdType.Native -> "a_native_fill"
                // Reward uses the interstitial-reward event names in all three trackers.
                AdType.Reward -> "a_interstitial_reward_fill"
                AdType.Interstitial -> "a_interstitial_fill"
            }
        )
    }

    private fun trackNoFill(type: AdType, e: AdError) {
        // Errors whose isNotFill is false produce no event.
        if (!e.isNotFill) {
            return
        }
        TrackManager.track(
            when (type) {
                AdType.Splash -> "a_app_open_nofill"
                AdType.Banner -> "a_banner_nofill"
                AdType.Native -> "a_native_nofill"
                AdType.Reward -> "a_interstitial_reward_nofill"
                AdType.Interstitial -> "a_interstitial_nofill"
            }
        )
    }

    private fun trackRequest(type: AdType) {
        TrackManager.track(
            when (type) {
                AdType.Splash -> "a_app_open_req"
                AdType.Banner -> "a_banner_req"
                AdType.Native -> "a_native_req"
                AdType.Reward -> "a_interstitial_reward_req"
                AdType.Interstitial -> "a_interstitial_req"
            }
        )
    }
}
