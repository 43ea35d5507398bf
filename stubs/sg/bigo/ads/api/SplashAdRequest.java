// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class SplashAdRequest extends AdRequest {
    private SplashAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<SplashAdRequest> {
        public SplashAdRequest build() {
            return new SplashAdRequest();
        }
    }
}
