// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Shown as a full-screen placeholder over the resumed activity; a tap rewards and closes it. */
public class RewardVideoAd extends AbstractAd {
    private RewardAdInteractionListener listener;

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        used = true;
        Placeholder.showFullScreen(() -> {
            listener.onAdRewarded();
            listener.onAdClosed();
        });
        Placeholder.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
    }
}
