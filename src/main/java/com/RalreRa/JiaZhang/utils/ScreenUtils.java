package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Top of the view in the content of its enclosing ScrollView (in its window when there is
     * none), i.e. the scrollTo() y that brings the view to the top.
     */
    public static int getY(View view) {
        int y = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof ScrollView)
                && !(parent.getParent() instanceof ScrollView)) {
            y += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return y;
    }
}
