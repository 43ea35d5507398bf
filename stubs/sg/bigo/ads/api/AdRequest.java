// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** A request for one ad of a slot; each ad type has its own request class. */
public class AdRequest {
    public abstract static class Builder<R extends AdRequest> {
        /**
         * The slot is ignored here, unlike the SDK.
         */
        public Builder<R> withSlotId(String slotId) {
            return this;
        }

        public abstract R build();
    }
}
