// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    InterstitialAd newAd() {
        return new InterstitialAd();
    }

    public static class Builder extends AdLoader.Builder<InterstitialAd, InterstitialAdLoader> {
        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
