// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.standin.Placeholder;

/**
 * Ready from the fill until shown; shown as a placeholder in the container that dismisses itself
 * after a few seconds, as a countdown would, or when tapped.
 */
public class ATSplashAd {
    private ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fills here, where the SDK may report a timeout or onNoAdError.
     */
    public void loadAd() {
        Placeholder.later(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        Placeholder.showSplash(container, () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
        Placeholder.post(() -> listener.onAdShow(info));
    }
}
