package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Holds the picture cell used by the upload grids.
 */
public class TNinePlaceGridView {

    /**
     * Picture cell that remembers which picture it shows: its id, its index among imageIds, and the
     * grid that holds it.
     */
    public static class TSCallImageView2 extends ImageView {
        public String imageId;
        public int currentIndex;
        public List<Object> imageIds;
        public ViewGroup ninePlaceGridView;

        public TSCallImageView2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
