// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class NativeAdRequest extends AdRequest {
    private NativeAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<NativeAdRequest> {
        public NativeAdRequest build() {
            return new NativeAdRequest();
        }
    }
}
