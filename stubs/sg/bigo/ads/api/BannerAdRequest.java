// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class BannerAdRequest {
    private final String slotId;

    private BannerAdRequest(Builder builder) {
        slotId = builder.slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
