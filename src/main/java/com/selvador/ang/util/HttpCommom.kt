/*
 * Fetches the first non-empty HTTP 200 response from a list of URLs, with two background threads
 * taking URLs from one shared queue. Each call to request increments a shared counter, and a
 * thread whose request number no longer matches stops at its next loop check and drops its result.
 * The first thread to succeed advances the counter again, so the other thread's result is ignored.
 * onFail fires only when both threads end without success, and both callbacks run on the worker
 * thread.
 */
package com.selvador.ang.util

import android.content.Context
import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class HttpCommom private constructor() {
    private val mRequestId = AtomicInteger(0)

    interface HttpCallback {
        fun onSuccess(body: String)

        fun onFail()
    }

    /**
     * All threads of one request share the urls queue and threadNumCount. A result is dropped once
     * mRequestId no longer equals requestId.
     */
    private fun _request(serverTestTime: Int, requestId: Int, urls: LinkedList<String>, threadNumCount: AtomicInteger, cthread: Int, callback: HttpCallback?) {
        object : Thread() {
            override fun run() {
                val httpTestStart = System.currentTimeMillis()
                // Thread 1 gets 5-second timeouts and thread 0 gets 10-second timeouts.
                val httpTimeout = (if (cthread == 1) 5 else 10).toLong()
                // connect / read / write timeouts
                val client = OkHttpClient.Builder()
                    .connectTimeout(httpTimeout, TimeUnit.SECONDS)
                    .readTimeout(httpTimeout, TimeUnit.SECONDS)
                    .writeTimeout(httpTimeout, TimeUnit.SECONDS)
                    .build()
                var isSuccess = false
                var body: String? = ""
                // Keeps taking URLs until the queue is empty, the request goes stale, one
                // succeeds, or serverTestTime seconds pass.
                while (urls.size > 0) {
                    if (mRequestId.get() != requestId) {
                        break
                    }
                    try {
                        // The queue is a LinkedList shared by both threads, so pop takes its lock;
                        // pop throws when it is empty, which the catch below swallows.
                        val request = Request.Builder().url(synchronized(urls) { urls.pop() }).get().build()
                        val okHttpResponse = client.newCall(request).execute()
                        body = okHttpResponse.body?.string()
                        // A response that arrives after the time limit (60000 ms when
                        // serverTestTime is 60) is discarded even if it is valid.
                        if (System.currentTimeMillis() - httpTestStart > serverTestTime * 1000) {
                            break
                        }
                        // A non-200 code or an empty body means the loop moves on to the next URL.
                        if (okHttpResponse.code == 200) {
                            if (!TextUtils.isEmpty(body)) {
                                isSuccess = true
                                okHttpResponse.close()
                                break
                            }
                        }
                    } catch (e: Exception) {
                        if (System.currentTimeMillis() - httpTestStart > serverTestTime * 1000) {
                            break
                        }
                    }
                }
                println("requestId:" + requestId + " | " + mRequestId.get() + " | isSuccess:" + isSuccess + " httpTimeout:" + httpTimeout)
                if (requestId != mRequestId.get()) return

                if (isSuccess) {
                    // Only the thread that moves the id forward from requestId delivers onSuccess.
                    // The other thread then sees a mismatch and returns at the stale check.
                    if (mRequestId.compareAndSet(requestId, requestId + 1)) {
                        println("clickConnect set true")
                        callback?.onSuccess(body!!)
                    }
                } else {
                    // With two threads, the counter reaches 0 only on the second failure. Even
                    // then, onFail is reported only if no success has already advanced the id.
                    if (threadNumCount.decrementAndGet() == 0 && mRequestId.compareAndSet(requestId, requestId + 1)) {
                        callback?.onFail()
                    }
                }
            }
        }.start()
    }

    fun request(context: Context, urls: Array<String>, callback: HttpCallback?) {
        val mServerTimeout = 60
        // Incrementing here makes any still-running threads from earlier requests stale.
        val requestId = mRequestId.incrementAndGet()
        val serverUrls = LinkedList<String>()
        for (serverUrl in urls) {
            // push adds to the front, so URLs are tried in reverse order: ["a","b","c"] pops c,
            // then b, then a.
            serverUrls.push(serverUrl)
        }
        val threadNum = 2
        val threadNumCount = AtomicInteger(threadNum)

        println("start requestId $requestId")


        for (cthread in 0 until threadNum) {
            _request(mServerTimeout, requestId, serverUrls, threadNumCount, cthread, callback)
        }
    }

    companion object {
        //单例模式
        val instance: HttpCommom by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpCommom()
        }
    }
}
