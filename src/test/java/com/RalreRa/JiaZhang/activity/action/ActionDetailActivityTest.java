/*
 * Follows an activity from its detail page to a completed sign-up. The detail screen loads the
 * given URL with the user's token appended, and its 报名 button launches the sign screen. There the
 * area is picked from a dialog and the three text fields are filled. Submitting shows a success
 * toast and closes the screen. The enrolment the server received last must carry the activity id,
 * the area and the child's name.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActionDetailActivityTest extends AppTestBase {

    @Test
    public void readsTheActivityAndSignsUp() {
        loggedIn();
        String page = server.baseUrl() + "/pages/activity/3002";
        ActionDetailActivity detail = start(ActionDetailActivity.class,
                new Intent().putExtra("url", page).putExtra("id", "3002"));
        // The token is added as the URL's query to the page address that was passed in.
        assertEquals(page + "?token=" + App.user.getToken(),
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(detail.getWindow().getDecorView(), "报名");
        Intent next = nextStarted(detail);
        assertEquals(ActionSignActivity.class.getName(), next.getComponent().getClassName());

        ActionSignActivity sign = start(ActionSignActivity.class, next);
        sign.findViewById(R.id.rl_area).performClick();
        waitFor("the area picker", () -> latestDialog() != null && latestDialog().isShowing());
        // The area field then shows province, city and district joined by hyphens.
        pick();
        assertEquals("广东-广州-番禺", ((TextView) sign.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) sign.findViewById(R.id.et_name)).setText("李伟");
        ((EditText) sign.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) sign.findViewById(R.id.et_child_name)).setText("李子涵");
        tap(sign.getWindow().getDecorView(), "提交报名");
        // The toast follows the server reply, so it is waited for rather than read once.
        waitFor("the success toast", () -> "报名成功".equals(toast()));
        assertTrue(sign.isFinishing());
        JSONArray enrolments = server.store().area("message").getJSONArray("enrolments");
        // The newest enrolment is last in the array, so entries from earlier tests do not matter.
        JSONObject sent = enrolments.getJSONObject(enrolments.size() - 1);
        assertEquals("3002", sent.getString("activity_id"));
        assertEquals("广东-广州-番禺", sent.getString("city_name"));
        assertEquals("李子涵", sent.getString("student_name"));
    }
}
