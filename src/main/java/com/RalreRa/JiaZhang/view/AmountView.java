/*
 * Builds, in code, a horizontal row of three square text cells (decrease, count, increase) and
 * keeps the count in amount. Taps go through changeAmount, which refuses any step that would go
 * under 1, updates the middle cell and then calls the listener. setAmount writes the field and the
 * cell directly.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * − count + stepper. The count starts at 1 and never goes below 1. Each tap that changes it tells
 * the listener; setAmount does not.
 */
public class AmountView extends LinearLayout {
    private int amount = 1;
    private OnAmountChangeListener mListener;
    private TextView tvAmount;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30 dp converted to pixels, so the cells keep their size across screen densities; at
        // density 3 this is 90 px.
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        TextView btnDecrease = newCell(context, "−", size);
        // The middle cell shows the initial amount, 1, until setAmount or a tap changes it.
        tvAmount = newCell(context, String.valueOf(amount), size);
        TextView btnIncrease = newCell(context, "+", size);
        btnDecrease.setOnClickListener(v -> changeAmount(-1));
        btnIncrease.setOnClickListener(v -> changeAmount(1));
    }

    private TextView newCell(Context context, String text, int size) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        addView(cell, new LayoutParams(size, size));
        return cell;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    public void setListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    private void changeAmount(int step) {
        // Example: at 1, a tap on − gives 1 + (-1) = 0, which is below 1, so nothing changes and
        // the listener is not called.
        if (amount + step < 1) {
            return;
        }
        amount += step;
        tvAmount.setText(String.valueOf(amount));
        // The listener is optional; with none set, the count still changes.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
