/*
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework, not served): a vertical scrolling
 * list of the items, five rows high; the selected row is highlighted and tapping a row selects it.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.List;

public class WheelView extends ScrollView {
    private static final int VISIBLE_ROWS = 5;
    private final LinearLayout rows;
    private final int rowHeight;
    private int textSize = 16;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    /**
     * Shows the items (a WheelItem by its name, anything else by toString) with the row at index
     * selected. The listener is not told.
     */
    public void setItems(List<?> items, int index) {
        rows.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(textSize);
            final int position = i;
            row.setOnClickListener(v -> setSelectedIndex(position));
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        select(index);
    }

    /**
     * Selects the row at index as a tap on it does, and tells the listener.
     */
    public void setSelectedIndex(int index) {
        select(index);
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(index);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void select(final int index) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTextColor(i == index ? Color.BLACK : Color.GRAY);
            row.setBackgroundColor(i == index ? 0xFFEEEEEE : Color.TRANSPARENT);
        }
        // Keeps the selected row in the middle of the visible rows.
        post(() -> smoothScrollTo(0, (index - VISIBLE_ROWS / 2) * rowHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * The list marks the selected row by colour and draws no divider lines, so the ratio of the
     * line width has nothing to change.
     */
    public static class DividerConfig {
        public void setRatio(float ratio) {
        }
    }
}
