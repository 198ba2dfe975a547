/*
 * Places up to nine image children on a grid of three columns with one fixed gap. setAdapter
 * replaces the children from the adapter and keeps the same views in imageViews. onMeasure derives
 * the square cell size from the width and stores it in cellSize, and onLayout then reuses that
 * value to place each child by its row and column.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.RalreRa.JiaZhang.adapter.NineImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Square cells in rows of three, at most nine; the cells come from a NineImageAdapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    /**
     * 4 dp converted to pixels; used as the gap both between columns and between rows.
     */
    private final int spacing;
    /**
     * Written on each measure pass and read by onLayout, so layout always uses the size from the
     * latest measure.
     */
    private int cellSize;
    private List<ImageView> imageViews = new ArrayList<>();

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        removeAllViews();
        imageViews.clear();
        // Items past the ninth are dropped; for example, an adapter with 12 items yields 9 cells.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.getView(i);
            imageViews.add(imageView);
            addView(imageView);
        }
        requestLayout();
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Example: width 330 px, no padding, density 3 (spacing 12) gives (330 - 24) / 3 = 102.
        // Integer division drops any remainder.
        cellSize = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // Rounds up: 4 children give 2 rows, 3 give 1, and 0 give 0.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 102 with a 12 px gap give 216 plus padding; an empty grid is only as tall as
        // its padding.
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cellSize + (rows - 1) * spacing);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index 4 is column 1, row 1; with cells of 102 and a gap of 12 it sits at padding
            // plus 114 on both axes.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
