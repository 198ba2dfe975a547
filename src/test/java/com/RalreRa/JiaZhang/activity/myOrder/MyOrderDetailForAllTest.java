/*
 * Tests the order detail screens. It covers the combined detail for a paid course and a paid mall
 * order, reached from the order list, and the older noon care and course detail screens, opened
 * straight from extras. Each test waits for a field that appears only after loading before it
 * reads the others.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonDetail;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MyOrderDetailForAllTest extends OrdersTestBase {

    @Test
    public void aPaidCourseShowsItsDetailTeacherAndAttendance() throws Exception {
        parent();
        JSONObject course = paidCourse();
        MyOrderActivity orders = orders(1);
        // Tapping a paid course row passes its order id to the combined detail screen.
        tap(row(orders, "趣味科学实验班"));
        Intent intent = nextStarted(orders);
        assertEquals(course.getString("order_id"), intent.getStringExtra("order_id"));
        MyOrderDetailForAll detail = start(MyOrderDetailForAll.class, intent);
        waitFor("the detail", () -> "已支付".equals(text(detail, R.id.tv_status)));
        assertEquals("陈晓老师", text(detail, R.id.tv11));
        assertEquals("1200.00", text(detail, R.id.tv_total));

        // The call button fires a dial intent for the teacher's number, and the goods row opens
        // the class page for class 7001.
        tap(detail.findViewById(R.id.tv_call));
        assertEquals("tel:13700001111", nextStarted(detail).getData().toString());
        tap(((ListView) detail.findViewById(R.id.lv_goods)).getChildAt(0));
        Intent classPage = nextStarted(detail);
        assertEquals(TrusteeshipPersonDetail.class.getName(), classPage.getComponent().getClassName());
        assertEquals("7001", classPage.getStringExtra("class_id"));

        // The check-in button fills the attendance panel for March. Its first class day, 03-09, is
        // still marked as not started.
        tap(detail.findViewById(R.id.btn_checkIn));
        RecyclerView days = detail.findViewById(R.id.recycleview1);
        waitFor("the attendance", () -> days.getChildCount() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_class_time).getVisibility());
        assertEquals("2027年03月", text(detail, R.id.tv_months));
        assertNotNull(find(days.getChildAt(0), "03月09日"));
        assertNotNull(find(days.getChildAt(0), "未开始"));
    }

    @Test
    public void aPaidMallOrderRowHasNoButtonsAndOpensItsDetail() throws Exception {
        parent();
        // Three of item 30032 are ordered and paid. The detail shows 67.50 both as the total and
        // on the goods row, and has no service-date row.
        JSONObject mall = mallOrder("3003", "30032", 3);
        markPaid(mall);
        MyOrderActivity orders = orders(1);
        View row = row(orders, "田字格练习本");
        // Paid mall rows hide both the pay and cancel buttons.
        assertEquals(View.GONE, row.findViewById(R.id.btn_pay1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_cancel1).getVisibility());
        tap(row);
        Intent intent = nextStarted(orders);
        assertEquals(mall.getString("order_id"), intent.getStringExtra("order_id"));
        MyOrderDetailForAll detail = start(MyOrderDetailForAll.class, intent);
        waitFor("the detail", () -> "已支付".equals(text(detail, R.id.tv_status)));
        assertEquals("便民商城", text(detail, R.id.tv_type));
        assertEquals("67.50", text(detail, R.id.tv_total));
        View goods = ((ListView) detail.findViewById(R.id.lv_goods)).getChildAt(0);
        assertNotNull(find(goods, "田字格练习本"));
        assertNotNull(find(goods, "¥67.50"));
        assertNull(find(detail.getWindow().getDecorView(), "服务日期"));
        // A mall order has no attendance, so its type row has nothing to offer.
        tap(detail.findViewById(R.id.btn_checkIn));
        waitFor("the empty attendance", () -> detail.findViewById(R.id.rl_class_time).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.rl_type));
    }

    @Test
    public void theOlderDetailScreensShowNoonCareAndCourseOrders() throws Exception {
        parent();
        JSONObject noon = paidCare("9001", App.sku_noon);
        // The older noon screen is opened by extras, and it has loaded once the trade number
        // appears in tv1.
        MyOrderDetailForNoon care = start(MyOrderDetailForNoon.class, new Intent()
                .putExtra("order_id", noon.getString("order_id")).putExtra("sku_type", App.sku_noon));
        waitFor("the noon detail", () -> noon.getString("out_trade_no").equals(text(care, R.id.tv1)));
        assertEquals("已支付", text(care, R.id.tv_status));
        assertEquals("44", text(care, R.id.tv11));
        assertEquals("11:40-14:00", text(care, R.id.tv12));
        // Its leave link starts AskLeaveActivity with the same order id.
        tap(care.findViewById(R.id.tv_laave2));
        Intent leave = nextStarted(care);
        assertEquals(AskLeaveActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals(noon.getString("order_id"), leave.getStringExtra("order_id"));

        JSONObject course = paidCourse();
        MyOrderDetailForPerson person = start(MyOrderDetailForPerson.class, new Intent()
                .putExtra("order_id", course.getString("order_id")).putExtra("sku_type", App.sku_person));
        waitFor("the course detail", () -> "陈晓老师".equals(text(person, R.id.tv11)));
        // The schedule text keeps a trailing newline, so the expected string must include it.
        assertEquals("周二 16:30-18:00\n", text(person, R.id.tv10));
        assertEquals("32", text(person, R.id.tv5));
    }
}
