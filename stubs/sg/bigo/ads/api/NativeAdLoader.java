// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Every request fills, a moment later on the main thread, with a new placeholder ad. */
public class NativeAdLoader {
    private final AdLoadListener<NativeAd> listener;

    private NativeAdLoader(Builder builder) {
        listener = builder.listener;
    }

    public void loadAd(NativeAdRequest request) {
        Placeholder.later(() -> listener.onAdLoaded(new NativeAd()));
    }

    public static class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
