/*
 * Gives every AnyThink rewarded video callback an empty default body, so an implementer overrides
 * only the load, play, click, close or reward events it needs and ignores the rest.
 */
package com.selvador.ang.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

internal interface RewardVideoListener : ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() {}
    override fun onRewardedVideoAdFailed(error: AdError) {}
    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {}
    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {}
    override fun onReward(info: ATAdInfo?) {}
}
