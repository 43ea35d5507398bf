// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.standin.Placeholder;

/**
 * A self-rendered placeholder ad: rendered into its ATNativeAdView, it reports the impression once
 * prepared, and a click for each tap on a clickable view, until destroyed.
 */
public class NativeAd {
    private final ATNativeMaterial material =
        new ATNativeMaterial("Ad", "A placeholder ad from the ad SDK stand-in", "Open");
    private ATNativeEventListener listener;
    private boolean destroyed;

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : Placeholder.view(view.getContext()));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        ATAdInfo info = new ATAdInfo();
        if (prepareInfo != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (!destroyed) listener.onAdClicked(view, info);
                });
            }
        }
        Placeholder.post(() -> {
            if (!destroyed) listener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        destroyed = true;
    }
}
