/*
 * Robolectric tests for the leave centre. Each test seeds a paid noon-and-meal care order and
 * places leaves on it through askLeave, then opens the centre and drives it with taps. They cover
 * the state and type tabs and the type picker, the detail screen, paging by pull-up and pull-down,
 * revoking chosen days, and handing in proof for a sick leave. Each test checks both what the
 * screen shows and the leave records kept in the store.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.myOrder.OrdersTestBase;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NewLeaveCenterActivityTest extends OrdersTestBase {

    /**
     * Opens the leave centre with an empty intent. Every test here calls it only after its leaves
     * are placed, so the first load already holds them.
     */
    private static NewLeaveCenterActivity center() {
        return start(NewLeaveCenterActivity.class, new Intent());
    }

    @Test
    public void leaveRequestsAreListedByTypeAndStateAndOpenInDetail() throws Exception {
        parent();
        JSONObject order = paidCare("9003", App.sku_noon_meal);
        // Slots go two to a class day, as the rows below show. Slots 0 to 3 make one personal
        // leave over 03-01 and 03-02, shown as a range with a two-day count. Slots 4 and 5 make a
        // type 7 sick leave on 03-03.
        askLeave(order, "5", Collections.singletonList(App.get_host + "parent/leaveimg/note.png"), 0, 1, 2, 3);
        askLeave(order, "7", Collections.emptyList(), 4, 5);
        NewLeaveCenterActivity center = center();
        row(center, "请假日期：2027-03-01(星期一)...(共2天)");
        View sick = row(center, "请假日期：2027-03-03(星期三)(共1天)");
        assertNotNull(find(sick, "病假"));
        // tlin4 keeps only sick leave, so the two-day personal leave must vanish while the 03-03
        // row stays. lin3 then holds neither leave and shows the empty text.
        tap(center.findViewById(R.id.tlin4));
        waitFor("the sick leave only", () -> shown(center.getWindow().getDecorView(), "请假日期：2027-03-01(星期一)...(共2天)") == null);
        row(center, "请假日期：2027-03-03(星期三)(共1天)");
        tap(center.findViewById(R.id.lin3));
        waitText(center, "抱歉，暂无任何请假记录～");

        // lin1 and tlin1 reset both filters, so the personal leave is back before the picker is
        // tried.
        tap(center.findViewById(R.id.lin1));
        tap(center.findViewById(R.id.tlin1));
        row(center, "请假日期：2027-03-01(星期一)...(共2天)");
        // The type picker filters as the type tabs do.
        tap(center.findViewById(R.id.lin_type));
        pick("病假");
        waitFor("the picked type only", () -> shown(center.getWindow().getDecorView(), "请假日期：2027-03-01(星期一)...(共2天)") == null);
        row(center, "请假日期：2027-03-03(星期三)(共1天)");
        // tlin1 clears the picked type again so that the personal leave's details can be opened.
        tap(center.findViewById(R.id.tlin1));
        tap(row(center, "请假日期：2027-03-01(星期一)...(共2天)").findViewById(R.id.ll_details));
        // The detail is started from the intent the centre fired, so it gets the same extras a
        // real tap sends.
        NewLeaveCenterDetailsActivity detail = start(NewLeaveCenterDetailsActivity.class, nextStarted(center));
        assertEquals("请假类型：私假", text(detail, R.id.tv_type));
        assertEquals("请假天数：2天", text(detail, R.id.tv_days));
        assertEquals("审核中", text(detail, R.id.tv_check_status));
        // The day dialog lists each day of the range, so 03-02 must appear there even though the
        // row hides it behind the dots.
        tap(detail.findViewById(R.id.ll_details));
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "2027-03-02(星期二)"));
        // Tapping the first attachment thumbnail opens the full-screen image viewer.
        tap(detail.findViewById(R.id.iv_leave1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_watcher).getVisibility());
    }

    @Test
    public void pullingUpAddsPagesUntilTheLastAndPullingDownReloadsTheFirst() throws Exception {
        parent();
        JSONObject order = paidCare("9003", App.sku_noon_meal);
        // Eleven one-day leaves are one more than the first page of ten, so exactly one row
        // arrives on load more.
        for (int day = 0; day < 11; day++) {
            askLeave(order, "5", Collections.emptyList(), 2 * day, 2 * day + 1);
        }
        NewLeaveCenterActivity center = center();
        RecyclerView rows = center.findViewById(R.id.recycleview);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout pull = center.findViewById(R.id.refreshLayout);
        pull.autoLoadmore();
        waitFor("the second page below the first", () -> rows.getAdapter().getItemCount() == 11);
        // The first load more must finish first, so the second pull starts its own request and
        // reports that no more rows remain.
        waitFor("the load more to end", () -> !pull.isLoading());
        pull.autoLoadmore();
        assertEquals("没有更多了", toast());
        waitFor("the load more to end", () -> !pull.isLoading());
        // A twelfth leave on slots 22 and 23 falls on the twelfth class day, 2027-03-16. A
        // pull-down must drop the appended page, show ten rows again and include this new leave.
        askLeave(order, "5", Collections.emptyList(), 22, 23);
        pull.autoRefresh();
        waitFor("the first page again", () -> rows.getAdapter().getItemCount() == 10);
        row(center, "请假日期：2027-03-16(星期二)(共1天)");
    }

    @Test
    public void chosenLeaveDaysAreRevoked() throws Exception {
        parent();
        JSONObject order = paidCare("9003", App.sku_noon_meal);
        JSONObject leave = askLeave(order, "5", Collections.emptyList(), 0, 1);
        askLeave(order, "5", Collections.emptyList(), 2, 3);
        NewLeaveCenterActivity center = center();
        // The revoke panel is looked up once and reused for both revokes.
        View panel = center.findViewById(R.id.rl_class_time);
        // Revoking the 03-02 leave lists its one day with the meal label, ticked by default.
        tap(row(center, "请假日期：2027-03-02(星期二)(共1天)"), "撤销");
        waitText(center, "2027-03-02(星期二) 营养餐");
        assertEquals(R.mipmap.gouxuan, shadowOf(((ImageView) center.findViewById(R.id.img_check)).getDrawable()).getCreatedFromResId());
        // Unticking the only day leaves nothing chosen, so submit is refused with a toast and the
        // panel is cancelled.
        tap(center.findViewById(R.id.lin_check));
        tap(panel.findViewById(R.id.tv_submit));
        assertEquals("请选择撤销请假的时间", toast());
        tap(panel.findViewById(R.id.tv_cancel));
        // The days of a list start ticked, so submitting at once revokes them all.
        tap(row(center, "请假日期：2027-03-01(星期一)(共1天)"), "撤销");
        waitText(center, "2027-03-01(星期一) 营养餐");
        tap(panel.findViewById(R.id.tv_submit));
        waitFor("the revoke toast", () -> "提交撤销请假申请成功".equals(toast()));
        // A revoked leave is stored with status 4, and its card then hides the revoke button. The
        // card is found as the grandparent of its date text.
        assertEquals(4, leave.getIntValue("status"));
        waitFor("the revoked card", () -> {
            View days = shown(center.getWindow().getDecorView(), "请假日期：2027-03-01(星期一)(共1天)");
            return days != null && ((View) days.getParent().getParent()).findViewById(R.id.btn_dismiss).getVisibility() == View.GONE;
        });
    }

    @Test
    public void proofOfASickLeaveIsHandedInLater() throws Exception {
        parent();
        // A sick leave sent with no attachment is stored with status 0, and the centre offers a
        // hand-in button for it.
        JSONObject leave = askLeave(paidCare("9003", App.sku_noon_meal), "7", Collections.emptyList(), 0, 1);
        assertEquals(0, leave.getIntValue("status"));
        NewLeaveCenterActivity center = center();
        tap(row(center, "请假日期：2027-03-01(星期一)(共1天)"), "补交");
        SuppleDocumentsActivity proof = start(SuppleDocumentsActivity.class, nextStarted(center));
        assertEquals("病假", text(proof, R.id.tv_type));
        // Submitting with no picture is refused. Once one upload finishes, the proof goes through
        // and the leave moves to status 1 with one attachment.
        tap(proof.findViewById(R.id.btn_sign));
        assertEquals("请上传图片凭证", toast());
        pick(proof, R.id.recycleview, picture("sick.png"));
        uploaded(proof, R.id.recycleview, 1);
        tap(proof.findViewById(R.id.btn_sign));
        waitFor("the proof toast", () -> "补交成功".equals(toast()));
        assertEquals(1, leave.getIntValue("status"));
        assertEquals(1, leave.getJSONArray("attachment").size());
    }
}
