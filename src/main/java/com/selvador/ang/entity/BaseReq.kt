package com.selvador.ang.entity

import androidx.annotation.Keep
import com.selvador.ang.UserManager
import ia.c_2

@Keep
open class BaseReq(
    @c_2("user_id") val userId:String=UserManager.userInfoState.value.userId,
    @c_2("timeStamp") val timeStamp: Long=System.currentTimeMillis() / 1000,
)
