// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Every request fills, a moment later on the main thread, with a new placeholder ad. */
public abstract class AdLoader<T extends Ad, R extends AdRequest> {
    private final AdLoadListener<T> listener;

    AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    abstract T newAd();

    public void loadAd(R request) {
        // Always fills; the SDK can call onError.
        Placeholder.later(() -> listener.onAdLoaded(newAd()));
    }

    public abstract static class Builder<T extends Ad, L> {
        AdLoadListener<T> listener;

        public Builder<T, L> withAdLoadListener(AdLoadListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public abstract L build();
    }
}
