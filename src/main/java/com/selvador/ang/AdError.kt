package com.selvador.ang

/**
 * An ad error in one shape for every network.
 * @param source who reported it: [SOURCE_BIGO], [SOURCE_TOPON], or -1 for an error of the app
 * itself (no ad request sent)
 * @param code the network's own error code
 */
class AdError(val source: Int, val code: Int, val message: String) {

    /**
     * True when the network had no ad to fill the request, as opposed to a failed request.
     */
    val isNotFill: Boolean
        get() = when (source) {
            // Only a known source's code is compared. An error with source -1, or any other
            // source, is never a no-fill.
            SOURCE_BIGO -> code == BIGO_NO_FILL
            SOURCE_TOPON -> code == TOPON_NO_FILL
            else -> false
        }

    /**
     * The source values are what isNotFill switches on, so a new network needs its own value and
     * its own no-fill code here.
     */
    companion object {
        const val SOURCE_BIGO = 0
        const val SOURCE_TOPON = 1

        /** sg.bigo.ads.api.AdError.ERROR_CODE_NO_FILL */
        const val BIGO_NO_FILL = 1004

        /** TopOn's no-fill code ("4001") */
        const val TOPON_NO_FILL = 4001
    }
}
