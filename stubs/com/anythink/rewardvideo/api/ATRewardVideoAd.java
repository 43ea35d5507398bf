// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.standin.Placeholder;

/**
 * Ready from the fill until shown; shown as a full-screen placeholder, and a tap on it grants the
 * reward and closes it.
 */
public class ATRewardVideoAd {
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Always fills here, where the SDK may call onRewardedVideoAdFailed instead.
     */
    public void load() {
        Placeholder.later(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        Placeholder.showFullScreen(activity, () -> {
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        Placeholder.post(() -> listener.onRewardedVideoAdPlayStart(info));
    }
}
