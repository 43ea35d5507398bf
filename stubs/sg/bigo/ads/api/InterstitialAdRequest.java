// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    private InterstitialAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<InterstitialAdRequest> {
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest();
        }
    }
}
