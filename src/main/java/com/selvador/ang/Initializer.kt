/*
 * Declares a private debug flag, fixed at false and visible only here.
 */
package com.selvador.ang

private const val DEBUG_INIT = false
