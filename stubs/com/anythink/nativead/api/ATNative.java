// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.standin.Placeholder;

/** Holds one filled NativeAd, ready until it is taken with getNativeAd. */
public class ATNative {
    private ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * This always fills here; the SDK can call onNativeAdLoadFail.
     */
    public void makeAdRequest() {
        Placeholder.later(() -> {
            nativeAd = new NativeAd();
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(nativeAd != null);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
