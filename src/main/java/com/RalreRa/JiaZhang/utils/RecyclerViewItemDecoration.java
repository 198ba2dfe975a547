/*
 * Spaces a grid by giving each column a share of the gap as left and right offsets, so every
 * column loses the same width, and adds a full gap under each item.
 */
package com.RalreRa.JiaZhang.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * spacePx between the columns of a spanCount grid and below every row.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public RecyclerViewItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With space 30 and spanCount 3, column 0 gets left 0 / right 20, column 1 gets 10 / 10
        // and column 2 gets 20 / 0. Each column loses 20, and neighbouring items meet across a 30
        // px gap.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
