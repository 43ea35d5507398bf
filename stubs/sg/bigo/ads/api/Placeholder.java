// Stand-in for the Bigo Ads SDK (not served here): no network; loads fill with a local placeholder ad.
package sg.bigo.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The stand-in's placeholder views and main-thread timing: a load fills after FILL_DELAY_MS, a
 * splash finishes after SPLASH_MS, and a tap closes a full-screen placeholder or skips a splash.
 * Full-screen ads cover the resumed activity, tracked from initialize on.
 */
public final class Placeholder {
    public static final long FILL_DELAY_MS = 300;
    public static final long SPLASH_MS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Activity resumed;

    private Placeholder() {
    }

    public static void trackActivities(Application application) {
        appContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) resumed = null;
            }
        });
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    static void later(Runnable r) {
        MAIN.postDelayed(r, FILL_DELAY_MS);
    }

    /** A visible box marked "Ad", at least banner high. */
    static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.DKGRAY);
        v.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return v;
    }

    static TextView view() {
        return view(appContext);
    }

    /** Covers the resumed activity's window; a tap removes the placeholder and runs onClose. */
    static void showFullScreen(Runnable onClose) {
        ViewGroup decor = (ViewGroup) resumed.getWindow().getDecorView();
        TextView v = view(resumed);
        v.setOnClickListener(x -> {
            decor.removeView(v);
            onClose.run();
        });
        decor.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Fills the container until SPLASH_MS pass (onFinished) or a tap (onSkipped), once. */
    static void showSplash(ViewGroup container, Runnable onFinished, Runnable onSkipped) {
        TextView v = view(container.getContext());
        Runnable finish = () -> {
            container.removeView(v);
            onFinished.run();
        };
        v.setOnClickListener(x -> {
            MAIN.removeCallbacks(finish);
            container.removeView(v);
            onSkipped.run();
        });
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.postDelayed(finish, SPLASH_MS);
    }
}
