/*
 * Login response with the user's balances in data, alongside code, message and status.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class LoginResp(
    val code: Int,
    val data: PointWallUserInfo,
    val data1: String,
    val message: String,
    val status: Int
)
