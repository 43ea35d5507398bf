// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    NativeAd newAd() {
        return new NativeAd();
    }

    public static class Builder extends AdLoader.Builder<NativeAd, NativeAdLoader> {
        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
