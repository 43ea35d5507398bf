package com.selvador.ang

import com.selvador.ang.entity.BaseResp
import com.selvador.ang.entity.BusinessException

import ff.e0_2

import java.lang.reflect.Type

import sg.c_2

import vg.e_2

import yg.d_2

class ResponseParser<T>: e_2<T> {
    constructor(): super()

    constructor(vararg types: Type): super(*types)

    @Throws(BusinessException::class, c_2::class)
    override fun onParse(response: e0_2): T {
        // The body is parsed as BaseResp wrapping the given types; a result that is not ok throws
        // before data is read.
        val resp = d_2.b(response, BaseResp::class.java, *types) as BaseResp
        resp.throwIfNotOk()
        // Null data throws NullPointerException even when the response is ok.
        return resp.data!! as T
    }

}
