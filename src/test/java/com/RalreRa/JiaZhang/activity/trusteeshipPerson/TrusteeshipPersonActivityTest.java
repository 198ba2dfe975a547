/*
 * Checks the personal-course list. It covers courses of the child's grade under category tabs, a
 * full class taking the want mark, and a row opening the class detail. It also checks that a
 * category gets its courses when the screen resumes after the child's grade changes on the server.
 * row climbs from a label to its rl_item row, so lookups and taps cover the whole row.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.content.Intent;
import android.view.View;

import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TrusteeshipPersonActivityTest extends CareTestBase {

    /** The list row showing this class name. */
    static View row(TrusteeshipPersonActivity person, String className) {
        waitText(person, className);
        View view = find(person.getWindow().getDecorView(), className);
        // The label must sit inside an rl_item row, because the loop has no other stop.
        while (view.getId() != R.id.rl_item) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void coursesOfTheChildsGradeAreListedByCategoryAndAFullOneCanBeWanted() {
        String phone = "13900050031";
        parentWithChildren(phone, 1);
        TrusteeshipPersonActivity person = start(TrusteeshipPersonActivity.class, new Intent());
        View full = row(person, "机器人编程班");
        for (String tab : new String[]{"全部", "科学", "编程"}) {
            assertNotNull(find(person.findViewById(R.id.sliding_tab_layout), tab));
        }
        assertNotNull(find(full, "已报满"));
        assertNotNull(find(row(person, "趣味科学实验班"), "12"));

        tap(full.findViewById(R.id.lin_want));
        String cid = server.store().account(phone).getString("cid");
        // The want is stored on the server under the account's cid; the full programming class is
        // 7002.
        waitFor("the want mark", () -> server.store().area("care").getJSONObject("wants").getJSONArray(cid).contains("7002"));
        tap(row(person, "趣味科学实验班"));
        Intent detail = nextStarted(person);
        // The row passes its class id to the detail screen.
        assertEquals("7001", detail.getStringExtra("class_id"));
    }

    @Test
    public void aCategoryThatWasEmptyListsItsCoursesOnReturn() {
        String phone = newPhone();
        parentWithChildren(phone, 1);
        // In grade 2 the school's programming class is not yet open to the child.
        JSONObject child = server.store().children(server.store().account(phone)).getJSONObject(0);
        // The grade is changed only on the server, so it affects only what the screen loads next.
        child.put("grade_id", "2");
        ActivityController<TrusteeshipPersonActivity> person = Robolectric.buildActivity(TrusteeshipPersonActivity.class, new Intent()).setup();
        View decor = person.get().getWindow().getDecorView();
        View science = row(person.get(), "趣味科学实验班");
        tap(person.get().findViewById(R.id.sliding_tab_layout), "科学");
        waitFor("the empty programming page beside", () -> shown(decor, "该分类暂无课程") != null);
        // Back from a course's detail, the science tab is restored with the programming page beside it.
        tap(science);
        child.put("grade_id", "3");
        // Pausing and resuming makes the screen load again, now for grade 3, and the programming
        // page fills.
        person.pause().resume();
        waitFor("the programming class", () -> shown(decor, "该分类暂无课程") == null);
    }
}
