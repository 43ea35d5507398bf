/*
 * Response to a spend request, holding only the callback result string.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class SpendResp(
    val callBackRes: String,
)
