/*
 * Receives a load's outcome: the loaded AdItem, or an AdError.
 */
package com.selvador.ang

interface AdLoadListener {

    fun onAdLoaded(ad: AdItem)

    fun onError(error: AdError)
}
