/*
 * Extra settings holding a delay for showing an ad after connecting and an ad wall image string.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class OtherConfig(
    val connectedDelayShowAd: Long,
    val adWallImg: String,
)
