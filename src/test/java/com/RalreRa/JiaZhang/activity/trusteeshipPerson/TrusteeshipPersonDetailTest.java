package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrusteeshipPersonDetailTest extends CareTestBase {

    /** Opens a class's detail as a course row does, with the detail as the device's top screen. */
    private static TrusteeshipPersonDetail open(String classId) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(context(), TrusteeshipPersonDetail.class);
        // The task list is set before the screen starts, so the detail screen is already the top
        // task when it starts.
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        TrusteeshipPersonDetail detail = start(TrusteeshipPersonDetail.class,
                new Intent().putExtra("class_id", classId).putExtra("is_want", "0"));
        waitText(detail, "¥1200.00");
        return detail;
    }

    /** A tap on a unit of the course page, which the page reports as a zhituo:// link. */
    private static void tapUnit(TrusteeshipPersonDetail detail, String link) {
        WebView page = detail.findViewById(R.id.webView);
        // The client's shouldOverrideUrlLoading is called directly with the link, in place of a
        // tap inside the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
    }

    @Test
    public void detailShowsTheClassAndTheOutlineOfATappedUnit() {
        parentWithChildren("13900050032", 1);
        TrusteeshipPersonDetail detail = open("7001");
        waitText(detail, "趣味科学实验班");
        assertEquals("立即报名", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());

        tapUnit(detail, "zhituo://courseoutline=1-C01");
        waitText(detail, "水的秘密");
        // Unit 1-C01 answers with its outline title 水的秘密; 9-C01 gets a failed answer and shows the
        // failure toast.
        tapUnit(detail, "zhituo://courseoutline=9-C01");
        waitFor("the unit failure toast", () -> "获取个性化课程单元详细失败".equals(toast()));
    }

    @Test
    public void enrollingMakesACourseOrderAndOpensPay() {
        String phone = "13900050033";
        parentWithChildren(phone, 1);
        TrusteeshipPersonDetail detail = open("7001");
        tap(detail.findViewById(R.id.btn_submit));
        TrusteeshipPersonActivityForSure sure = start(TrusteeshipPersonActivityForSure.class, nextStarted(detail));
        Intent pay = buy(sure);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent's type and the order's sku_type are both sku_person.
        assertEquals(App.sku_person, pay.getStringExtra("type"));
        JSONObject order = orders(phone).get(0);
        assertEquals("7001", order.getString("class_id"));
        assertEquals("1200.00", order.getString("amount_payable"));
        assertEquals(App.sku_person, order.getString("sku_type"));
    }
}
