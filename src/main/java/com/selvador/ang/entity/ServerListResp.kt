package com.selvador.ang.entity

import androidx.annotation.Keep
import ia.c_2

@Keep
data class ServerListResp(val code: Int, val data: Data) {
    @Keep
    data class Data(
        @c_2("adconfig") val adConfig: AdConfig,
        @c_2("localtion_serverlist") val locationList: List<ServerConfigGroupEntity>?,
        @c_2("special_serverlist") val specialList: List<ServerConfigGroupEntity>?,
        val version: VersionInfo,
        val vmess_json: String,
        val config: OtherConfig,
    )
}
