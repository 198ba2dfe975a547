/*
 * Opens the seeded parent's comment message list and follows the older comment to
 * ClassReviewDetailActivity. That screen's report for 李子涵 must show the (2) and (1) counts and a
 * comment's text.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RemarkMessageTest extends AppTestBase {

    @Test
    public void commentMessageOpensItsClassReport() {
        loggedIn();
        RemarkMessage list = start(RemarkMessage.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Counts laid-out children, not adapter items, so the wait lasts until getChildAt can
        // reach both rows.
        waitFor("comment rows", () -> rows.getChildCount() == 2);
        View newest = rows.getChildAt(0);
        assertEquals("学生姓名：李子睿", ((TextView) newest.findViewById(R.id.tv_student_name)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.lin_look).performClick();

        Intent next = nextStarted(list);
        assertEquals(ClassReviewDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is fed to a real ClassReviewDetailActivity, which loads the report
        // from the server; the wait is for the report's title.
        ClassReviewDetailActivity report = start(ClassReviewDetailActivity.class, next);
        View root = report.getWindow().getDecorView();
        waitFor("the report", () -> find(root, "李子涵的报告") != null);
        assertNotNull(find(root, "(2)肯定的"));
        assertNotNull(find(root, "(1)有待改善"));
        assertNotNull(find(root, "因为作业潦草"));
    }
}
