package com.selvador.ang.entity

/**
 * A response the server answered with a code other than ok; [code] is the server's code (411 =
 * not enough coins).
 */
class BusinessException(val code: Int, override val message: String) : Exception(message)
