/*
 * Tabs are TextViews in one LinearLayout inside the scroll view, built from the pager adapter's
 * page titles. mCurrentTab is the shared selection: page changes, tab taps and rebuilds all set it
 * and then call updateTabSelection, which recolours every tab and scrolls the chosen one toward
 * the middle. setViewPager must come before notifyDataSetChanged or setCurrentTab, because both
 * use mViewPager.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip for a ViewPager: one tab per page title. Tapping a tab shows its page and
 * paging moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the scroll view's width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Each call adds one more listener to the pager; no earlier listener is removed.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabSelection();
            }
        });
        // Tabs are built at once from the adapter the pager holds now; a pager without an adapter
        // gets no tabs until notifyDataSetChanged runs again.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's current pages.
     */
    public void notifyDataSetChanged() {
        // Old tabs are cleared first, so after a rebuild there is exactly one tab per page.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 15 dp of side padding per tab, in pixels.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy of i, so each tab's click handler keeps its own position.
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The selection is taken from the pager, not from the previous mCurrentTab.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // If the page changes, the pager's onPageSelected also runs and repeats the update with
        // the same position.
        mViewPager.setCurrentItem(currentTab);
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(Color.parseColor(selected ? "#2F7BF6" : "#666666"));
            if (selected) {
                // Example: scroll width 400, tab left 500, tab width 100 gives a target of 500 -
                // 150 = 350, which centres the tab. Targets below zero, as for the first tabs, are
                // clamped by the scroll view.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }
}
