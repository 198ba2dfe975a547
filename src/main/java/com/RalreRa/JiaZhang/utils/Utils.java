/*
 * Pixel helpers: the status bar height read from the platform dimen resource, and dp-to-px
 * conversion using the system display density.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.content.res.Resources;

public class Utils {
    /**
     * 状态栏高度(px)，取不到时为0
     */
    public static int calcStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
