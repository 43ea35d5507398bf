// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {
    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    SplashAd newAd() {
        return new SplashAd();
    }

    public static class Builder extends AdLoader.Builder<SplashAd, SplashAdLoader> {
        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
