/*
 * A Glide app module whose registerComponents adds nothing, so Glide's registry keeps only its
 * default components.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public class BaseGlide extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
