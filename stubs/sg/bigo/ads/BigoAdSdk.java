// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads;

import android.app.Application;
import android.content.Context;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.Placeholder;

public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private BigoAdSdk() {
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        Placeholder.trackActivities((Application) context.getApplicationContext());
        Placeholder.post(listener::onInitialized);
    }
}
