// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends AdRequest {
    private RewardVideoAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<RewardVideoAdRequest> {
        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest();
        }
    }
}
