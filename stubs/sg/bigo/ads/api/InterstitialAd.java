// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Shown as a full-screen placeholder over the resumed activity; a tap closes it. */
public class InterstitialAd extends AbstractAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        used = true;
        Placeholder.showFullScreen(listener::onAdClosed);
        Placeholder.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
    }
}
