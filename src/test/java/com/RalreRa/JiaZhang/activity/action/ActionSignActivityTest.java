/*
 * Checks that submitting the sign form with fields missing asks, by toast, for the first empty
 * one. The order is area, parent name, phone, then child name, and the screen never closes.
 */
package com.RalreRa.JiaZhang.activity.action;

import android.content.Intent;
import android.widget.TextView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ActionSignActivityTest extends AppTestBase {

    @Test
    public void eachEmptyFieldIsAskedForInTurn() {
        loggedIn();
        ActionSignActivity sign = start(ActionSignActivity.class, new Intent().putExtra("id", "3002"));
        String[][] fields = {{"请输入所在地区", "广东-广州-番禺"}, {"请输入家长姓名", "李伟"},
                {"请输入联系方式", PHONE}, {"请输入孩子姓名", null}};
        int[] ids = {R.id.tv_area, R.id.et_name, R.id.et_phone};
        for (int i = 0; i < fields.length; i++) {
            tap(sign.getWindow().getDecorView(), "提交报名");
            assertEquals(fields[i][0], toast());
            // ids has one entry fewer than fields. The child name therefore stays empty, the
            // fourth submit still fails, and the null in the last row is never read.
            if (i < ids.length) {
                ((TextView) sign.findViewById(ids[i])).setText(fields[i][1]);
            }
        }
        assertFalse(sign.isFinishing());
    }
}
