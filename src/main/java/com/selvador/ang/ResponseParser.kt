/*
 * Parses an RxHttp response body into BaseResp with the given type arguments. It throws through
 * throwIfNotOk when the response is not ok. Otherwise it returns the data, and it fails with a
 * NullPointerException if the data is null.
 */
package com.selvador.ang

import com.selvador.ang.entity.BaseResp
import com.selvador.ang.entity.BusinessException

import okhttp3.Response

import java.lang.reflect.Type

import rxhttp.wrapper.exception.ParseException

import rxhttp.wrapper.parse.TypeParser

import rxhttp.wrapper.utils.Converter

class ResponseParser<T>: TypeParser<T> {
    constructor(): super()

    constructor(vararg types: Type): super(*types)

    @Throws(BusinessException::class, ParseException::class)
    override fun onParse(response: Response): T {
        val resp = Converter.convertTo(response, BaseResp::class.java, *types) as BaseResp<*>
        resp.throwIfNotOk()
        return resp.data!! as T
    }

}
