package com.selvador.ang

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

// Adds the point-wall token as Authorization header to requests whose URL matches.
internal class LoginInterceptor(private val onMatch: (HttpUrl) -> Boolean): Interceptor {
    /**
     * Requests that do not match pass through unchanged; matching ones get a copy with the current
     * point-wall token added.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = if (!onMatch(chain.request().url)) {
            chain.request()
        } else {
            chain.request()
                .newBuilder()
                .addHeader("Authorization", UserManager.getPointWallToken())
                .build()
        }
        return chain.proceed(req)
    }
}
