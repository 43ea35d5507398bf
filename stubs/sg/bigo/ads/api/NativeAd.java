// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;

/**
 * Texts for the app's own views and the placeholder as media; once registered it reports the
 * impression, and a click for each tap on a clickable view.
 */
public class NativeAd extends AbstractAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        // Fixed text here; the SDK returns the loaded ad's title.
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, View... clickableViews) {
        used = true;
        mediaView.removeAllViews();
        mediaView.addView(Placeholder.view(mediaView.getContext()));
        for (View clickableView : clickableViews) {
            clickableView.setOnClickListener(v -> listener.onAdClicked());
        }
        Placeholder.post(listener::onAdImpression);
    }
}
