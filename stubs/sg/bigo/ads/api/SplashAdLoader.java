// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Every request fills, a moment later on the main thread, with a new placeholder ad. */
public class SplashAdLoader {
    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(Builder builder) {
        listener = builder.listener;
    }

    public void loadAd(SplashAdRequest request) {
        Placeholder.later(() -> listener.onAdLoaded(new SplashAd()));
    }

    public static class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(this);
        }
    }
}
