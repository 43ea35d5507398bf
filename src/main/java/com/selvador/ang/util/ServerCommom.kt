/*
 * Keeps the app's remote server configuration in one process-wide instance, filled from a local
 * cache and from the network. init applies any cached config at once, then getServerList queries
 * every endpoint in parallel; the first non-null response is stored in the shared fields and
 * written back to the cache. initObserver is marked done once cached data exists or the first
 * network outcome arrives, so callers can check isInit or wait through observerInit.
 * getCurrentServer then picks a server from the two stored lists, with a default that depends on
 * the user's membership expiry.
 */
package com.selvador.ang.util

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.selvador.ang.Crypt
import com.selvador.ang.UserManager
import com.selvador.ang.entity.AdConfig
import com.selvador.ang.entity.OtherConfig
import com.selvador.ang.entity.ServerConfigGroupEntity
import com.selvador.ang.entity.ServerConfigGroupEntity.ServerConfigItemEntity
import com.selvador.ang.entity.ServerListResp
import com.selvador.ang.entity.VersionInfo
import com.selvador.ang.entity.WallBaseReq
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait

class ServerCommom private constructor() {

    companion object {
        val instance: ServerCommom by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServerCommom() }
    }

    // 使用进程级生命周期的协程作用域
    private val lifecycleScope : LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycle.coroutineScope
    }
    /**
     * These fields stay null until init applies the cache or handleResp applies a network
     * response.
     */
    var otherConfig: OtherConfig?= null
    var adConfig: AdConfig?= null
    var versionInfo : VersionInfo?= null
    var localtionServerlist : List<ServerConfigGroupEntity>?= null
    var specialServerlist : List<ServerConfigGroupEntity>?= null
    val LIST_TYPE_LOCATION = "LOCATION"
    val LIST_TYPE_SPECIAL = "SPECIAL"
    private val initObserver = TaskObserver()

    private fun dispatchInitObserver() {
        // init can reach this once for the cache and again for the network result, so the guard
        // keeps taskDone to a single call.
        if(initObserver.isDone) return
        initObserver.taskDone()
    }

    fun getCurrentServer(context : Context,  uuid: String? = MmkvManager.decodeRemoteSelectedServer()) : ServerConfigItemEntity?{
        // init fills the lists from the cache before returning, but its network refresh finishes
        // later, so this call sees only cached data.
        if(localtionServerlist == null || specialServerlist == null) init(context, null)
        val allServerItems = mutableListOf<ServerConfigItemEntity>()
        localtionServerlist?.forEach { allServerItems.addAll(it.list) }
        specialServerlist?.forEach { allServerItems.addAll(it.list) }
        if(allServerItems.isEmpty()) return null

        // Membership is active while the expiry time in milliseconds is after now; a missing user
        // or expiry counts as 0, which means expired.
        val hasTrial = System.currentTimeMillis() < (UserManager.getStoreUserInfo()?.vipExpireTime?:0)
        // Example: items [free A, vip B, vip C] give C to an active member and A to others; if
        // every item is VIP, the last one is used.
        val defaultServer = if (hasTrial) {
            allServerItems.last()
        } else {
            allServerItems.firstOrNull { !it.isVip() } ?: allServerItems.last()
        }
        if (uuid == null || uuid.isEmpty()) {
            return defaultServer
        }
        // A stored uuid that is in neither list falls back to the default.
        return allServerItems.firstOrNull { it.uuid == uuid } ?: defaultServer
    }

    fun getServerList(callback: HttpCommom.HttpCallback?){
        // Shared by both requests, so the failure path runs only after every endpoint has failed.
        val failCount = AtomicInteger(0)

        TrackManager.track(TrackCons.SERVER_LIST_LOAD_START)

        // Launch a coroutine associated with this lifecycle owner
        lifecycleScope.launch(Dispatchers.Main) {
            val urls = arrayOf("https://api.service-one.example", "https://app.service-two.example")
            // getAndSet lets only the first successful response be applied; a later success from
            // the other endpoint is dropped.
            val success = AtomicBoolean(false)

            // Each fetch launches its own coroutine, so the endpoints are queried concurrently and
            // callbacks arrive in completion order.
            urls.forEach { url ->
                fetchServerListByUrl(
                    url = url,
                    onSuccess = { resp ->
                        if (resp == null) {
                            LogManager.d("getServerList: onFail $url")
                            handleFailure(failCount, callback, urls.size)
                        } else {
                            if (success.getAndSet(true)) {
                                return@fetchServerListByUrl
                            }
                            handleResp(callback, resp)
                            LogManager.d("getServerList: onSuccess $url")
                        }
                    },
                    onFail = { error ->
                        LogManager.d("getServerList: onFail $url")
                        handleFailure(failCount, callback, urls.size)
                    }
                )
            }

        }

    }

    /**
     *  从指定地址拉取服务器列表，结果通过 onSuccess / onFail 回调
     * @param url
     */
    private fun fetchServerListByUrl(url : String,  onSuccess: (ServerListResp?) -> Unit, onFail: (Throwable) -> Unit){
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val wallBaseReq = WallBaseReq()
                // The request object is serialised to JSON, encrypted with Crypt and sent as the
                // query parameter.
                val query = Crypt.encrypt(GsonUtils.toJson(wallBaseReq))
                val request = RxHttp.get(url)
                    .addQuery("query", query)
                    .addHeader("appVersionCode", AppUtils.getAppVersionCode().toString())
                    .toAwait<ServerListResp>()
                // runCatching sends request or parsing errors to onFail instead of to the outer
                // catch.
                runCatching {
                    request.await()
                }.onSuccess(onSuccess).onFailure(onFail)
            } catch (e: Exception) {
                // 构建请求或回调中的异常直接忽略
            }
        }

    }


    private fun handleFailure(failCount: AtomicInteger, callback: HttpCommom.HttpCallback?, totalCount: Int) {
        // Example with two endpoints: the first failure reads 0 and the second reads 1, which
        // equals totalCount - 1, so onFail runs once. If one endpoint succeeded, the count stops
        // at 1 and onFail never runs.
        val currentCount = failCount.getAndIncrement()
        if (currentCount == totalCount - 1) {
            TrackManager.track(TrackCons.SERVER_LIST_LOAD_FAIL)
            callback?.onFail()
            trackNotCacheEvent(TrackCons.SERVER_LIST_EMPTY)
        }
    }

    private fun handleResp(callback: HttpCommom.HttpCallback?, resp : ServerListResp){
        TrackManager.track(TrackCons.SERVER_LIST_LOAD_SUCCESS)
        // The whole response is persisted so the next init can start from the cache.
        MmkvManager.encodeRemoteServerConfig(resp.data)
        otherConfig = resp.data.config
        adConfig = resp.data.adConfig
        versionInfo = resp.data.version
        localtionServerlist = resp.data.locationList
        specialServerlist = resp.data.specialList
        callback?.onSuccess("")
        // This event is recorded only when both freshly received lists are empty.
        trackNotCacheEvent(TrackCons.SERVER_LIST_EMPTY)
    }

    private fun trackNotCacheEvent(eventId : String){
        if(serverListEmpty()) TrackManager.track(eventId)
    }

    fun init(context : Context, callback: HttpCommom.HttpCallback?){
        val cacheData = MmkvManager.decodeRemoteServerConfig()
        if(cacheData != null){
            otherConfig = cacheData.config
            adConfig = cacheData.adConfig
            versionInfo = cacheData.version
            localtionServerlist = cacheData.locationList
            specialServerlist = cacheData.specialList
        }
        // With cached data, init is marked done immediately; without it, init is marked done when
        // the network callback below reports success or failure.
        if(cacheData != null) dispatchInitObserver()
        ServerCommom.instance.getServerList(object  : HttpCommom.HttpCallback{
            override fun onFail() {
                dispatchInitObserver()
                callback?.onFail()
            }

            override fun onSuccess(data: String) {
                dispatchInitObserver()
                callback?.onSuccess(data)
            }
        })
    }

    fun isInit() : Boolean{
        return initObserver.isDone
    }

    fun observerInit(onDone: () -> Unit){
        initObserver.observeTask(onDone)
    }

    fun serverListEmpty() : Boolean{
        // True only when both lists are null or empty.
        return localtionServerlist.isNullOrEmpty() && specialServerlist.isNullOrEmpty()
    }
}
