package com.RalreRa.JiaZhang.view;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that hands the tap to a View.OnClickListener.
 */
public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }
}
