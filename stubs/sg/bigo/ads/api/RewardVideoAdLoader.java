// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** Every request fills, a moment later on the main thread, with a new placeholder ad. */
public class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    private RewardVideoAdLoader(Builder builder) {
        listener = builder.listener;
    }

    public void loadAd(RewardVideoAdRequest request) {
        Placeholder.later(() -> listener.onAdLoaded(new RewardVideoAd()));
    }

    public static class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(this);
        }
    }
}
