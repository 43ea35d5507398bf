/*
 * Holds server error codes; 411 is the one named for insufficient balance.
 */
package com.selvador.ang

object ErrCode {
    const val BALANCE_NOT_ENOUGH = 411
}
