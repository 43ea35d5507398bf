// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native ad puts its media: here the placeholder. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
