/*
 * Adds nothing to LinearLayoutManager; its one constructor passes the context up, giving the
 * default vertical, non-reversed list layout.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's vertical list layout manager.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
