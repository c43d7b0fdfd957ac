// Stand-in for xUtils 2's BitmapUtils: loads images with Glide 3 (caching, decoding) and hands the
// bitmap or the failure to the caller's BitmapLoadCallBack.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {

    private final RequestManager glide;
    private final BitmapDisplayConfig config = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
        // The application's request manager: loads do not depend on a screen's lifecycle.
        glide = Glide.with(context.getApplicationContext());
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        glide.load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // onLoading fires once with a total and current of 0 when the load starts; xUtils
                // reports download progress here.
                callBack.onLoading(container, uri, config, 0, 0);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // The source is always URI, even when Glide served a cached bitmap; xUtils can
                // also report MEMORY_CACHE or DISK_CACHE.
                callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.onLoadFailed(container, uri, errorDrawable);
            }
        });
    }

    public void pauseTasks() {
        glide.pauseRequests();
    }

    public void resumeTasks() {
        glide.resumeRequests();
    }
}
