/*
 * Response envelope in which throwIfNotOk throws BusinessException unless code is 200 and data is
 * non-null.
 */
package com.selvador.ang.entity

import androidx.annotation.Keep

@Keep
open class BaseResp<T>(val code: Int, val message: String, val data: T) {

    @Throws(BusinessException::class)
    fun throwIfNotOk() {
        if (code != 200 || data == null) throw BusinessException(code, message)
    }
}
