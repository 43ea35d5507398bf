/*
 * Display callbacks for an ad, each with an empty default body.
 */
package com.selvador.ang

interface AdShowListener {

    fun onShow() {}

    fun onError(error: AdError) {}

    fun onReward() {

    }

}
