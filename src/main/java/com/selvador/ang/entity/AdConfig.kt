/*
 * Immutable value holding eleven string fields, A and B pairs plus appid, with generated equality
 * and copy.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, so their names
 * survive release builds.
 */
@Keep
data class AdConfig(
    val appOpenA: String,
    val appOpenB: String,
    val appid: String,
    val bannerA: String,
    val bannerB: String,
    val interstitialA: String,
    val interstitialB: String,
    val interstitialRewardA: String,
    val interstitialRewardB: String,
    val nativeA: String,
    val nativeB: String,
)
