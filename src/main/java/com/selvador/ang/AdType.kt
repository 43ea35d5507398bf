/*
 * Lists the five ad formats that AdStat and AdShowStrategy key on.
 */
package com.selvador.ang

enum class AdType {
    Splash,
    Banner,
    Native,
    Reward,
    Interstitial,
}
