// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

import android.view.ViewGroup;

/**
 * Shown as a placeholder in the container that finishes by itself after a few seconds, as a
 * countdown would; a tap skips it.
 */
public class SplashAd extends AbstractAd {
    private SplashAdInteractionListener listener;

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInAdContainer(ViewGroup container) {
        used = true;
        Placeholder.showSplash(container, listener::onAdFinished, listener::onAdSkipped);
        Placeholder.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
    }
}
