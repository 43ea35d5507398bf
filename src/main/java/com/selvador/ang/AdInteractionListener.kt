/*
 * Click and close callbacks of a shown ad; both default to doing nothing.
 */
package com.selvador.ang

interface AdInteractionListener {

    fun onClick() {}

    fun onClose() {}
}
