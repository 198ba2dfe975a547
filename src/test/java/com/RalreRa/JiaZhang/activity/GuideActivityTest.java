package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Checks that the three-page guide shows its start button only on the last page, and that the
 * button opens the phone login screen.
 */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void theLastPageOffersTheStartToTheLoginScreen() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View start = guide.findViewById(R.id.start);
        assertEquals(3, pager.getAdapter().getCount());
        // On the middle page the button must be GONE, not just hidden.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        // The click is found by the visible label, so the shown text must belong to the start
        // button.
        click(guide.findViewById(android.R.id.content), "立即体验");
        assertEquals(LoginActivityByAccount.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
