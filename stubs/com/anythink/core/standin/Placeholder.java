// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.core.standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The stand-in's placeholder views and main-thread timing: a load fills after FILL_DELAY_MS, a
 * splash closes itself after SPLASH_MS, and a tap closes a full-screen or splash placeholder.
 */
public final class Placeholder {
    public static final long FILL_DELAY_MS = 300;
    public static final long SPLASH_MS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void later(Runnable r) {
        MAIN.postDelayed(r, FILL_DELAY_MS);
    }

    /** A visible box marked "Ad", at least banner high. */
    public static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.DKGRAY);
        v.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return v;
    }

    /** Covers the activity's window; a tap removes the placeholder and runs onClose. */
    public static void showFullScreen(Activity activity, Runnable onClose) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TextView v = view(activity);
        v.setOnClickListener(x -> {
            decor.removeView(v);
            onClose.run();
        });
        decor.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Fills the container; after SPLASH_MS or on a tap, whichever comes first, it closes once. */
    public static void showSplash(ViewGroup container, Runnable onClose) {
        TextView v = view(container.getContext());
        Runnable close = new Runnable() {
            private boolean closed;

            @Override
            public void run() {
                if (closed) return;
                closed = true;
                MAIN.removeCallbacks(this);
                container.removeView(v);
                onClose.run();
            }
        };
        v.setOnClickListener(x -> close.run());
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.postDelayed(close, SPLASH_MS);
    }
}
