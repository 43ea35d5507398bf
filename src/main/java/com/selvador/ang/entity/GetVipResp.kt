/*
 * VIP status response whose property names match the JSON keys directly, since none has
 * SerializedName.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
 data class GetVipResp(
val expire_time_seconds: Int,
val timezone: String,
val vip_expire_time: Long,
)
