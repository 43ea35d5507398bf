/*
 * Holds the user's balances by currency type. coinBalance takes the first entry with currencyType
 * 10001 and returns 0 if there is none.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class PointWallUserInfo (
val userAmount: List<Amount>,
){
    @Keep
    data class Amount(
        val amount: Int,
        val currencyType: Int,
    )
    val coinBalance:Int get() = userAmount.find { it.currencyType == 10001 }?.amount?:0
}
