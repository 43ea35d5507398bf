// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {
    private BannerAdLoader(AdLoadListener<BannerAd> listener) {
        super(listener);
    }

    BannerAd newAd() {
        return new BannerAd();
    }

    public static class Builder extends AdLoader.Builder<BannerAd, BannerAdLoader> {
        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
