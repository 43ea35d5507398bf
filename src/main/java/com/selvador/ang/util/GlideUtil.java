/*
 * Loads images into an ImageView through Glide, preferring a drawable bundled in the app over a
 * network fetch. loadImg first asks loadImgResId, which resolves the url to a drawable resource
 * name via getDrawableResIdByUrl and getDrawableResId; a nonzero id is loaded locally and ends the
 * call. Otherwise the url itself is fetched with a ten-second timeout, the default resource as
 * placeholder and error image, and disk caching of all data. Both paths report outcomes to an
 * optional IGlideLoadListener.
 */
package com.selvador.ang.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideUtil {
    public static final String TAG = "com.selvador.ang.util.GlideUtil";

    /**
     * 获取drawable的id
     *
     * @param resName
     * @param context
     * @return
     */
    public static int getDrawableResId(String resName, Context context) {
        // getIdentifier returns 0 when no drawable of that name exists in this app's package, and
        // callers read 0 as not found.
        return context.getResources()
            .getIdentifier(resName, "drawable", context.getPackageName());
    }

    public static int getDrawableResIdByUrl(String url, Context context) {
        try {
            if (url.toLowerCase().startsWith("http")) {
                Uri uri = Uri.parse(url.toLowerCase());
                File file = new File(uri.getPath());
                String image = file.getName();
                String[] nameParts = image.split("\\.");
                if (nameParts.length > 0) {
                    url = nameParts[0];
                }
            }
            return getDrawableResId(url, context);
        } catch (Throwable e) {
        }
        return 0;
    }

    public static void loadImg(String url, ImageView imageView, int defaultRes,
        ImageView.ScaleType scaleType, IGlideLoadListener listener) {
        // Returns without touching the view or calling the listener when there is no view, context
        // or url, so the view keeps what it showed.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A bundled drawable wins over the network: a remote url whose file name matches a local
        // drawable name is never downloaded.
        if (loadImgResId(url, defaultRes, imageView, scaleType, listener)) {
            return;
        }

        RequestOptions options = new RequestOptions();
        options.dontAnimate().skipMemoryCache(false).timeout(10 * 1000).placeholder(defaultRes)
            .error(defaultRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
            .load(url)
            .apply(options);

        // CENTER_INSIDE is mapped to Glide's centerInside here. Other scale types get no transform.
        if (scaleType != null && scaleType.ordinal() == ImageView.ScaleType.CENTER_INSIDE
            .ordinal()) {
            builder = builder.centerInside();
        }

        builder
            .into(new ImageViewTarget<Drawable>(imageView) {
                @Override
                public void setResource(Drawable resource) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // Shows defaultRes once loading begins, after the superclass has handled the
                    // placeholder.
                    imageView.setImageResource(defaultRes);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (listener != null) {
                        listener.onFailed(errorDrawable);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    if (listener != null) {
                        listener.onSuccess(resource);
                    }
                }
            });
    }

    public static void loadImg(String url, ImageView imageView, int defaultRes,
        IGlideLoadListener listener) {
        // A null scale type means neither path applies a Glide transform.
        loadImg(url, imageView, defaultRes, null, listener);
    }


    /**
     * Returns false without starting a request when the url maps to no drawable; otherwise it
     * starts the local load and returns true at once, so true says nothing about whether the load
     * succeeds.
     */
    private static boolean loadImgResId(String url, int defaultRes, ImageView imageView,
        ImageView.ScaleType scaleType, IGlideLoadListener listener) {
        int id = getDrawableResIdByUrl(url, imageView.getContext());
        if (id == 0) {
            return false;
        }

         RequestOptions options = new RequestOptions();
        // Unlike the remote path, no timeout or error drawable is set and nothing goes to the disk
        // cache, since the image already ships in the app.
        options.placeholder(defaultRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(id)
                .apply(options);

        if (scaleType != null && scaleType.ordinal() == ImageView.ScaleType.CENTER_INSIDE
                .ordinal()) {
            builder = builder.centerInside();
        } else if (scaleType != null && scaleType.ordinal() == ImageView.ScaleType.FIT_CENTER
                .ordinal()) {
            // FIT_CENTER is mapped only on this local path; the remote path maps only
            // CENTER_INSIDE.
            builder = builder.fitCenter();
        }

        builder
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    public void setResource(Drawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Unlike the remote target, this does not force defaultRes on start; the
                        // placeholder option covers it.
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onFailed(errorDrawable);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);

                        if (listener != null) {
                            listener.onSuccess(resource);
                        }
                    }
                });
        return true;
    }


    public interface IGlideLoadListener {
        void onSuccess(Drawable drawable);

        void onFailed(Drawable errorDrawable);
    }

    public interface IGlideListener extends IGlideLoadListener {
        void onStartLoad();
    }
}
