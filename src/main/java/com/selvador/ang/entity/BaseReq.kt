/*
 * Request base class whose defaults are evaluated at each construction, taking the current user id
 * and the epoch time in seconds.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep
import com.selvador.ang.UserManager
import com.google.gson.annotations.SerializedName

@Keep
open class BaseReq(
    @SerializedName("user_id") val userId:String=UserManager.userInfoState.value.userId,
    @SerializedName("timeStamp") val timeStamp: Long=System.currentTimeMillis() / 1000,
)
