/*
 * Stand-in for AndroidPicker's wheel picker base (cn.qqtheme.framework, not served): show() opens a
 * dialog at the bottom of the activity with 取消/确定 above the wheels a subclass makes; 确定 closes it
 * and calls onSubmit(). Views are tagged: TAG_CANCEL, TAG_SUBMIT, and "wheel0", "wheel1"... for the
 * wheels in the order they were created.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    public static final String TAG_CANCEL = "cancel";
    public static final String TAG_SUBMIT = "submit";
    protected Activity activity;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int textSize = 16;
    private boolean topLineVisible = true;
    private boolean canceledOnTouchOutside = true;
    private int wheelCount;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDividerRatio(float ratio) {
        dividerConfig.setRatio(ratio);
    }

    /**
     * The wheels are plain lists without a shadow over the other rows, so this changes nothing.
     */
    public void setShadowColor(int color, int alpha) {
    }

    /**
     * The wheels are plain lists that never wrap around, so this changes nothing.
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTag("wheel" + wheelCount++);
        return wheelView;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        wheelCount = 0;
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.addView(makeButton("取消", TAG_CANCEL, Gravity.START), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(makeButton("确定", TAG_SUBMIT, Gravity.END), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.findViewWithTag(TAG_CANCEL).setOnClickListener(v -> dialog.dismiss());
        top.findViewWithTag(TAG_SUBMIT).setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        root.addView(top);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView makeButton(String text, String tag, int gravity) {
        TextView button = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTag(tag);
        button.setGravity(gravity);
        button.setTextSize(textSize);
        return button;
    }
}
