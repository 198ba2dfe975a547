/*
 * Decodes an image from a content uri in two passes. A bounds-only pass reads the image's size,
 * then a full decode with a power-of-two sample size keeps the long side at about 800 pixels or
 * less.
 */
package com.RalreRa.JiaZhang.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class GetBitmap {
    private static final int MAX_SIDE = 800;

    /**
     * 通过uri获取图片，按比例缩小到长边不超过800px
     *
     * @return the bitmap, or null when the uri holds no image
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        int sampleSize = 1;
        // Doubles the sample until the long side divided by it is at most 800. For 3000×2000:
        // 3000/1, 3000/2=1500 and 3000/4=750, so the sample is 4 and the result is about 750×500.
        // When bounds cannot be read, outWidth and outHeight are -1, so the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, decodeOptions);
        }
    }
}
