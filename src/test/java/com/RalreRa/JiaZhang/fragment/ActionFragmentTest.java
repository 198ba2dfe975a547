/*
 * Each fragment is added to a bare FragmentActivity by host. list then waits until the fragment's
 * recycler view holds the expected rows before the test reads them. ActionFragment's first child
 * fragment lists current activities and its second lists past ones, read after the lin2 tab is
 * tapped. A current row's detail link opens ActionDetailActivity with the activity's id and page
 * URL.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.action.ActionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * No screen creates the activity and article fragments (MainActivity only declares an
 * ActionFragment field); each is hosted here in a bare activity.
 */
public class ActionFragmentTest extends AppTestBase {

    @Test
    public void currentAndPastActivitiesOfTheCity() {
        loggedIn();
        ActionFragment tabs = new ActionFragment();
        FragmentActivity host = host(tabs);
        RecyclerView current = list(tabs.getChildFragmentManager().getFragments().get(0), 2);
        View first = current.getChildAt(0);
        assertNotNull(find(first, "亲子自然探索营"));
        assertNotNull(find(first, "活动时间：2024-06-08"));

        // After the lin2 tab is clicked, the child fragment at index 1 is the one with the past
        // list.
        tabs.getView().findViewById(R.id.lin2).performClick();
        RecyclerView past = list(tabs.getChildFragmentManager().getFragments().get(1), 1);
        assertNotNull(find(past.getChildAt(0), "春季亲子运动会"));
        assertNotNull(find(past.getChildAt(0), "已结束"));

        first.findViewById(R.id.lin_detail).performClick();
        Intent next = nextStarted(host);
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id and url extras both come from the first current activity, 3001.
        assertEquals("3001", next.getStringExtra("id"));
        assertEquals(server.baseUrl() + "/pages/activity/3001", next.getStringExtra("url"));
    }

    @Test
    public void eveningAndWeekendArticles() {
        loggedIn();
        NightActionFragment night = new NightActionFragment(context());
        host(night);
        assertNotNull(find(list(night, 2), "睡前半小时，亲子阅读怎么做"));
        WeekendActionFragment weekend = new WeekendActionFragment(context());
        host(weekend);
        assertNotNull(find(list(weekend, 1), "周末去哪儿：番禺亲子好去处"));
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView and the child fragments exist as
        // soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static RecyclerView list(Fragment fragment, int rows) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycleview);
        // The wait is for an exact count, for example 2 current rows against 1 past row, so a
        // different count from the server never satisfies it.
        waitFor(rows + " rows", () -> list.getChildCount() == rows);
        return list;
    }
}
