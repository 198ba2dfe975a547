package com.RalreRa.JiaZhang.utils;

import android.view.View;

/**
 * Passes a click on to the wrapped listener unless this listener already passed one on less than
 * MIN_DELAY_TIME ms before.
 */
public class StrengthenPreventContinuousClick implements View.OnClickListener {
    private static final int MIN_DELAY_TIME = 1000;//点击间隔时间
    private final View.OnClickListener listener;
    private long lastClickTime;

    public StrengthenPreventContinuousClick(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return;
        }
        lastClickTime = currentClickTime;
        listener.onClick(v);
    }
}
