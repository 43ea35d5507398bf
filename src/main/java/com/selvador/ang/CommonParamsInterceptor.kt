/*
 * Adds the header api_variants: 1 to requests whose URL the onMatch predicate accepts. Every other
 * request passes through unchanged.
 */
package com.selvador.ang

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 通用参数
 */
internal class CommonParamsInterceptor(private val onMatch: (HttpUrl) -> Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = if (!onMatch(chain.request().url)) {
            chain.request()
        } else {
            chain.request().newBuilder().run {
                // addHeader appends a value, so any api_variants header already on the request is
                // kept.
                addHeader("api_variants", "1")
                build()
            }
        }
        return chain.proceed(request)
    }
}
