/*
 * Rebuilds RxHttp's OkHttp client with four interceptors, added in this order: CryptInterceptor
 * for URLs starting with either server domain, AesInterceptor and LoginInterceptor for the
 * point-wall domain, and CommonParamsInterceptor for every request. Each match is a plain prefix
 * test on the full URL string.
 */
package com.selvador.ang

import rxhttp.RxHttpPlugins

object NetManager {
    const val SERVER_DOMAIN = "https://api.service.example"

    const val SERVER_DOMAIN_BACK_UP = "https://backup.service.example"


    const val POINT_WALL_DOMAIN = "https://jf.service.example/"


    fun init() {
        RxHttpPlugins.init(
            RxHttpPlugins.getOkHttpClient()
                .newBuilder()
                .addInterceptor(CryptInterceptor { url ->
                    url.toString().startsWith(SERVER_DOMAIN) || url.toString().startsWith(
                        SERVER_DOMAIN_BACK_UP
                    )
                })
                .addInterceptor(AesInterceptor { url -> url.toString().startsWith(POINT_WALL_DOMAIN) })
                .addInterceptor(LoginInterceptor { url -> url.toString().startsWith(POINT_WALL_DOMAIN) })
                .addInterceptor(CommonParamsInterceptor { true })
                .build()
        )
    }
}
