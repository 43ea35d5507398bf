/*
 * Request carrying seconds of VIP time to add; inherits from BaseReq.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
data class UpVipReq(
    val vipAddSeconds: Int,
) : BaseReq()
