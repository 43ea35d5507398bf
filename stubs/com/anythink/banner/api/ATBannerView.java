// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.standin.Placeholder;

/** The banner fills itself with the placeholder; it reports show once it is on screen. */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * This always fills and never calls onBannerFailed, unlike the SDK when no ad fills.
     */
    public void loadAd() {
        Placeholder.later(() -> {
            removeAllViews();
            addView(Placeholder.view(getContext()));
            listener.onBannerLoaded();
            reportShow();
        });
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (shown || getChildCount() == 0 || !isAttachedToWindow()) return;
        shown = true;
        Placeholder.post(() -> listener.onBannerShow(new ATAdInfo()));
    }
}
