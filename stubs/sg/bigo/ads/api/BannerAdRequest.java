// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    private BannerAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<BannerAdRequest> {
        public BannerAdRequest build() {
            return new BannerAdRequest();
        }
    }
}
