/*
 * Tests the refund screen for the two kinds of paid order. A care order is refunded through the
 * exit button and its rule dialog; the test checks the picture and reason rules, the stored refund
 * and the money screen afterwards. A course order is refunded from extras; the test checks the
 * case with no days left, the amounts after switching month, and the reason type, tag and
 * rebooking questions.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ApplyRefundActivityTest extends OrdersTestBase {

    @Test
    public void aCareRefundNeedsAPictureAndAReasonAndShowsInTheMoneyDetail() throws Exception {
        parent();
        JSONObject order = paidCare("9001", App.sku_noon);
        // orders(1) opens the list on the paid tab, where the care order shows the exit button.
        MyOrderActivity orders = orders(1);
        tap(row(orders, "2027春季普惠午托"), "申请退出");
        // Confirming the exit rules is what starts the refund screen.
        tap(dialogWith("普惠托管退出规则"), "确认，知悉");
        ApplyRefundActivity refund = start(ApplyRefundActivity.class, nextStarted(orders));
        waitFor("the first day", () -> "03月01日".equals(text(refund, R.id.tv_date)));
        // Checks run picture first, then reason. With neither, a dialog asks for a picture. With
        // the picture uploaded but no reason, a toast asks for the reason.
        tap(refund.findViewById(R.id.btn_submit));
        tap(dialogWith("请上传至少1张图片"), "确定");
        pick(refund, R.id.recycler_picture, picture("refund.png"));
        uploaded(refund, R.id.recycler_picture, 1);
        tap(refund.findViewById(R.id.btn_submit));
        assertEquals("请填写退款原因", toast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("孩子转学");
        tap(refund.findViewById(R.id.btn_submit));
        waitFor("the refund toast", () -> "提交退款申请成功".equals(toast()));
        // After submission the order moves to the returning status. The refund record holds the
        // first day, the full 440.00 paid and the typed reason.
        assertEquals(App.status_return, order.getString("status"));
        JSONObject asked = latest("refunds");
        assertEquals("2027-03-01 440.00 孩子转学", asked.getString("effective_date") + " "
                + asked.getString("amount") + " " + asked.getString("reason"));
        // The paid tab reloads without the order. On lin3 it shows again, and its money screen
        // lists the pending refund.
        waitFor("the reloaded list", () -> shown(orders.getWindow().getDecorView(), "2027春季普惠午托") == null);

        tap(orders.findViewById(R.id.lin3));
        tap(row(orders, "2027春季普惠午托"), "钱款去向");
        MyOrderMoneyDetailActivity money = start(MyOrderMoneyDetailActivity.class, nextStarted(orders));
        waitFor("the refund row", () -> find(money.findViewById(R.id.rv_refund), "¥440.00") != null);
        assertEquals(View.VISIBLE, money.findViewById(R.id.ll_refunding_sign).getVisibility());
        assertEquals("440.00", text(money, R.id.tv_total_refund));
    }

    @Test
    public void aCourseRefundNeedsADayLeftAReasonTagAndAnAnswerOnAnotherCourse() throws Exception {
        parent();
        JSONObject course = paidCourse();
        // The same intent serves both refund screens below.
        Intent intent = new Intent().putExtra("order_id", course.getString("order_id")).putExtra("sku_type", App.sku_person);
        String end = course.getString("end_date");
        // An end date before any class day leaves no day to refund from, so the empty view shows
        // and submit asks for an effective date. The finally block puts the real end date back, so
        // the second screen and later tests see the course as seeded.
        course.put("end_date", "2026-12-01");
        try {
            ApplyRefundActivity ended = start(ApplyRefundActivity.class, intent);
            waitFor("the empty day list", () -> ended.findViewById(R.id.lin_load).getVisibility() == View.VISIBLE);
            tap(ended.findViewById(R.id.btn_submit));
            assertEquals("请选择退款生效时间", toast());
        } finally {
            course.put("end_date", end);
        }

        ApplyRefundActivity refund = start(ApplyRefundActivity.class, intent);
        waitFor("the amounts", () -> "1200.00元".equals(text(refund, R.id.tv_refund)));
        // Moving to April changes the effective day to 04-06 and the refund from 1200.00 to
        // 720.00, with 900.00 shown as the balance.
        tap(refund.findViewById(R.id.right_month));
        waitFor("the April amounts", () -> "720.00元".equals(text(refund, R.id.tv_refund)));
        assertEquals("04月06日", text(refund, R.id.tv_date));
        assertEquals("900.00元", text(refund, R.id.tv_balance));
        ((EditText) refund.findViewById(R.id.et_reason)).setText("与其他课程时间冲突");
        tap(refund.findViewById(R.id.btn_submit));
        assertEquals("请选择退款原因", toast());
        tap(find(refund.findViewById(R.id.cg_refund_type), "个人原因"));
        tap(find(refund.findViewById(R.id.cg_refund_tag), "时间冲突"));
        tap(refund.findViewById(R.id.btn_submit));
        assertEquals("请选择是否需要补报其他课程", toast());
        tap(refund.findViewById(R.id.chip_no));
        tap(refund.findViewById(R.id.btn_submit));
        waitFor("the refund toast", () -> "提交退款申请成功".equals(toast()));
        JSONObject asked = latest("refunds");
        assertEquals("2027-04-06 720.00 11 0", asked.getString("effective_date") + " " + asked.getString("amount")
                + " " + asked.getString("refund_tag_id") + " " + asked.getString("is_repair"));
    }
}
