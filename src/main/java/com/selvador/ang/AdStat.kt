/*
 * Keeps the latest show time per AdType, in epoch milliseconds, in memory only.
 */
package com.selvador.ang

class AdStat {
    private val lastShowTime = mutableMapOf<AdType, Long>()

    /**
     * Returns null for a type that has never been recorded.
     */
    fun getLastShowTime(adType: AdType) = lastShowTime[adType]

    fun setLastShowTime(adType: AdType){
        lastShowTime[adType] = System.currentTimeMillis()
    }
}
