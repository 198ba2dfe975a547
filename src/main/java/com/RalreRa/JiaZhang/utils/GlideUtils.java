/*
 * Provides three Glide shortcuts that load into an ImageView: from a url with default caching, and
 * from a url or a drawable resource id with the memory cache skipped. Skipping the memory cache
 * still leaves Glide's disk cache in use.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，不使用内存缓存
     */
    public static void loadImageSizekipMemoryCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(true)).into(imageView);
    }

    public static void loadImageSizekipMemoryCache(Context context, int resourceId, ImageView imageView) {
        Glide.with(context).load(resourceId).apply(new RequestOptions().skipMemoryCache(true)).into(imageView);
    }
}
