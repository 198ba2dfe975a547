/*
 * Sends an attendance appeal from ApplyCheckMessage for message id 60002. A filled appeal must
 * reach the server's message appeals and close the screen. An empty one must be stopped on the
 * screen with a toast.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Nothing in the app opens the appeal screen; it is started here with the extra it reads. */
public class ApplyCheckMessageTest extends AppTestBase {

    @Test
    public void appealIsSent() {
        loggedIn();
        ApplyCheckMessage appeal = appeal();
        ((EditText) appeal.findViewById(R.id.et_fk)).setText("当天孩子准时到校，请核实");
        // The counter shows the typed length out of 500. The text is 8 characters, a comma and 3
        // more, so 12/500.
        assertEquals("12/500", ((TextView) appeal.findViewById(R.id.tv_num)).getText().toString());
        tap(appeal.getWindow().getDecorView(), "提交");
        // Success is reported by a toast after the server answers, so the wait runs the looper
        // until it appears.
        waitFor("the success toast", () -> "提交申诉成功".equals(toast()));
        assertTrue(appeal.isFinishing());
        JSONArray appeals = server.store().area("message").getJSONArray("appeals");
        // The newest appeal is the last in the array. It must hold the id from the intent extra
        // and the typed text.
        JSONObject sent = appeals.getJSONObject(appeals.size() - 1);
        assertEquals("60002", sent.getString("app_attandance_messages_id"));
        assertEquals("当天孩子准时到校，请核实", sent.getString("message"));
    }

    @Test
    public void emptyAppealIsNotSent() {
        loggedIn();
        ApplyCheckMessage appeal = appeal();
        tap(appeal.getWindow().getDecorView(), "提交");
        assertEquals("请输入申诉内容", toast());
        // An empty appeal leaves the screen open as well as showing the toast.
        assertFalse(appeal.isFinishing());
    }

    private static ApplyCheckMessage appeal() {
        return start(ApplyCheckMessage.class, new Intent().putExtra("app_attandance_messages_id", "60002"));
    }
}
