// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.standin.Placeholder;

/** Ready from the fill until shown; shown as a full-screen placeholder that a tap closes. */
public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This always fills here; the SDK can call onInterstitialAdLoadFail.
     */
    public void load() {
        Placeholder.later(() -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        Placeholder.showFullScreen(activity, () -> listener.onInterstitialAdClose(info));
        Placeholder.post(() -> listener.onInterstitialAdShow(info));
    }
}
