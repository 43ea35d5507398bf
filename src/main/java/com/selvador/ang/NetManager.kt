package com.selvador.ang

import lg.g_2

object NetManager {
    const val SERVER_DOMAIN = "https://api.service.example"

    const val SERVER_DOMAIN_BACK_UP = "https://backup.service.example"


    const val POINT_WALL_DOMAIN = "https://wall.service.example/"


    /**
     * Interceptors are added in this order, so encryption runs before the token and common
     * parameters are added; common parameters apply to every URL.
     */
    fun init() {
        g_2.i(
            g_2.h()
                .x()
                .a(CryptInterceptor { url ->
                    url.toString().startsWith(SERVER_DOMAIN) || url.toString().startsWith(
                        SERVER_DOMAIN_BACK_UP
                    )
                })
                .a(AesInterceptor { url -> url.toString().startsWith(POINT_WALL_DOMAIN) })
                .a(LoginInterceptor { url -> url.toString().startsWith(POINT_WALL_DOMAIN) })
                .a(CommonParamsInterceptor { true })
                .b()
        )
    }
}
