package com.selvador.ang.dto

/**
 * The part of a v2ray config the app reads: the outbounds, each with its tag, and the server
 * that the proxy outbound connects to.
 */
data class V2rayConfig(
    val outbounds: ArrayList<OutboundBean>?,
) {
    data class OutboundBean(
        val tag: String,
        val protocol: String,
        val settings: OutSettingsBean?,
    ) {
        /**
         * vmess and vless list their servers under vnext; shadowsocks, trojan and socks under
         * servers.
         */
        data class OutSettingsBean(
            val vnext: List<ServerBean>?,
            val servers: List<ServerBean>?,
        )

        data class ServerBean(
            val address: String?,
            val port: Int?,
        )

        /**
         * vnext wins when both lists are present, and only the first server is used. Null when
         * settings is missing or both lists are null or empty.
         */
        private val server: ServerBean?
            get() = settings?.vnext?.firstOrNull() ?: settings?.servers?.firstOrNull()

        fun getServerAddress(): String? = server?.address

        fun getServerPort(): Int? = server?.port
    }

    /**
     * The first outbound of a proxy protocol, the one that leaves through the server; null when
     * there is none.
     */
    fun getProxyOutbound(): OutboundBean? {
        // Order matters: any outbound whose protocol is not in the list, such as freedom, is
        // skipped. The match is exact and case-sensitive.
        return outbounds?.firstOrNull { it.protocol in PROXY_PROTOCOLS }
    }

    companion object {
        private val PROXY_PROTOCOLS = listOf("vmess", "vless", "shadowsocks", "trojan", "socks")
    }
}
