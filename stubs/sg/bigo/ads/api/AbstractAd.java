// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

/** A placeholder ad stays usable until it is shown or destroyed. */
public abstract class AbstractAd implements Ad {
    boolean used;

    @Override
    public void destroy() {
        used = true;
    }

    @Override
    public boolean isExpired() {
        return used;
    }
}
