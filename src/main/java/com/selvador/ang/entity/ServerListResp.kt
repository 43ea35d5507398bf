/*
 * Models a Gson-deserialized server-list response: a numeric code plus a Data payload bundling ad,
 * server-group, version and other configuration.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerListResp(val code: Int, val data: Data) {
    /**
     * Only the two server-group lists are declared nullable.
     */
    @Keep
    data class Data(
        @SerializedName("adconfig") val adConfig: AdConfig,
        @SerializedName("localtion_serverlist") val locationList: List<ServerConfigGroupEntity>?,
        @SerializedName("special_serverlist") val specialList: List<ServerConfigGroupEntity>?,
        val version: VersionInfo,
        val vmess_json: String,
        val config: OtherConfig,
    )
}
