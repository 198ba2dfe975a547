/*
 * Passes Glide's start, ready and failed events straight to the ImageWatcher callback given at
 * construction. The transition argument is ignored, and onLoadCleared is left empty, so the viewer
 * is told nothing when Glide clears the request.
 */
package com.RalreRa.JiaZhang.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import byc.imagewatcher.ImageWatcher;

/**
 * Glide target for the image viewer: reports the start, the loaded image and a failure of a load
 * to the viewer's callback.
 */
public class GlideSimpleTarget extends CustomTarget<Drawable> {
    /**
     * Final and set once in the constructor; each forwarding method calls it without a null check.
     */
    private final ImageWatcher.LoadCallback loadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        loadCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        loadCallback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        loadCallback.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
