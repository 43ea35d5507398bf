/*
 * Spend request body; currencyType defaults to 10001 unless given.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class SpendReq(
    val amount: Int,
    val callBack: String,
    val currencyType: Int = 10001,
)
