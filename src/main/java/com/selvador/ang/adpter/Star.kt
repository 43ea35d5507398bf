/*
 * One rating star; its flag marks whether it is drawn lit.
 */
package com.selvador.ang.adpter

data class Star(var isEnable: Boolean = false)
