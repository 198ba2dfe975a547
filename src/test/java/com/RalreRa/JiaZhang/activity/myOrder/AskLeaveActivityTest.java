/*
 * Tests asking for leave on care orders and the checks that gate the leave button. The helpers
 * open the screen once its day grid is drawn and collect the cells shown for a day. Tests choose
 * cells, fill in the reason and step through each refusal until the leave is stored, then read the
 * record back from the store. The gate test edits the store for a while and restores it in finally
 * blocks.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AskLeaveActivityTest extends OrdersTestBase {

    /**
     * Starts the leave screen and blocks until the day grid has drawn cells, since cells() sees
     * only children already laid out.
     */
    private static AskLeaveActivity open(Intent intent) {
        AskLeaveActivity leave = start(AskLeaveActivity.class, intent);
        RecyclerView days = leave.findViewById(R.id.recycleview_date);
        waitFor("the class days", () -> days.getChildCount() > 0);
        return leave;
    }

    /** The shown cells of the day, e.g. "04月28日". */
    private static List<View> cells(AskLeaveActivity leave, String day) {
        // Only attached children are searched, so a day out of view gives an empty list, as does a
        // day with no class left. A day can hold more than one cell.
        RecyclerView days = leave.findViewById(R.id.recycleview_date);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            if (find(days.getChildAt(i), day) != null) {
                cells.add(days.getChildAt(i));
            }
        }
        return cells;
    }

    @Test
    public void leaveIsAskedThroughTheRuleForWholeDaysOnlyThoseLeftCanBeChosenAgain() throws Exception {
        parent();
        JSONObject order = paidCare("9003", App.sku_noon_meal);
        MyOrderActivity orders = orders(1);
        // The leave button first shows the rule dialog. Confirming it fires the intent that is
        // reused below to reopen the screen.
        tap(row(orders, "2027春季午托+营养餐"), "申请请假");
        tap(dialogWith("普惠托管请假规则"), "确认，知悉");
        Intent intent = nextStarted(orders);
        AskLeaveActivity leave = open(intent);
        assertEquals("2027年03月", text(leave, R.id.month));
        tap(leave.findViewById(R.id.btn_submit));
        assertEquals("请选择请假时间", toast());

        // 03-01 has two cells. Choosing only the first makes submit warn about the other class
        // that day. Choosing both lets it through as a type 5 personal leave with two slots and
        // status 1.
        List<View> first = cells(leave, "03月01日");
        tap(first.get(0));
        ((EditText) leave.findViewById(R.id.et_reason)).setText("家中有事");
        tap(leave.findViewById(R.id.btn_submit));
        tap(dialogWith("您03月01日请假当日还有其他课时未申请请假，请确认请假课时是否有遗漏？"), "请返回修改");
        tap(first.get(1));
        tap(leave.findViewById(R.id.btn_submit));
        tap(dialogWith("请假类型：私假"), "确认提交");
        waitFor("the leave toast", () -> "提交请假申请成功".equals(toast()));
        JSONObject asked = latest("leaves");
        assertEquals(order.getString("order_id"), asked.getString("order_id"));
        assertEquals("5", asked.getString("leave_type"));
        assertEquals(2, asked.getJSONArray("slots").size());
        assertEquals(1, asked.getIntValue("status"));

        // Reopened with the same intent, 03-01 offers no cells because both its slots are on
        // leave, while 03-02 still offers both.
        AskLeaveActivity again = open(intent);
        assertTrue(cells(again, "03月01日").isEmpty());
        assertEquals(2, cells(again, "03月02日").size());
    }

    @Test
    public void specialDaysShowTheirRuleAndNeedAnUploadedCertificate() throws Exception {
        parent();
        JSONObject order = paidCare("9003", App.sku_noon_meal);
        // Opening straight from extras skips the rule dialog.
        AskLeaveActivity leave = open(new Intent().putExtra("order_id", order.getString("order_id"))
                .putExtra("sku_type", App.sku_noon_meal));
        tap(leave.findViewById(R.id.right_month));
        assertEquals("2027年04月", text(leave, R.id.month));
        // Every cell of 04-28 is chosen, because choosing part of a day raises the missing-class
        // warning seen in the first test.
        for (View cell : cells(leave, "04月28日")) {
            tap(cell);
        }
        tap(leave.findViewById(R.id.btn_submit));
        assertEquals("请填写请假原因", toast());
        ((EditText) leave.findViewById(R.id.et_reason)).setText("发烧");
        // btn3 only shows the exam-period notice. After btn2 the submit asks for a certificate,
        // and the stored leave gets type 7, shown as sick leave.
        tap(leave.findViewById(R.id.btn3));
        tap(dialogWith("期中考试期间请假须知"), "我知道了");
        tap(leave.findViewById(R.id.btn2));
        tap(leave.findViewById(R.id.btn_submit));
        tap(dialogWith("您特殊病假流程，需上传医生证明或病历或班主任签名请假条或和班主任沟通请假的聊天截图"), "请返回修改");

        // A file that does not exist still adds a picture cell beside the add cell, making two
        // children, but it stays uploading. Submit is then held with an uploading notice, and the
        // cell is closed.
        pick(leave, R.id.recycler_picture, new File(context().getCacheDir(), "missing.png"));
        RecyclerView pictures = leave.findViewById(R.id.recycler_picture);
        waitFor("the picked picture", () -> pictures.getChildCount() == 2);
        tap(leave.findViewById(R.id.btn_submit));
        tap(dialogWith("正在上传图片，请稍后"), "确定");
        tap(pictures.getChildAt(0).findViewById(R.id.close));

        File proof = picture("proof.png");
        pick(leave, R.id.recycler_picture, proof);
        uploaded(leave, R.id.recycler_picture, 1);
        tap(leave.findViewById(R.id.btn_submit));
        assertNotNull(find(dialogWith("请假类型：病假"), "凭证审核通过后，请假期间的费用按规则退还"));
        tap(latestDialog().getWindow().getDecorView(), "确认提交");
        waitFor("the leave toast", () -> "提交请假申请成功".equals(toast()));
        JSONObject asked = latest("leaves");
        assertEquals("7", asked.getString("leave_type"));
        // The stored URL is fetched over HTTP and must return exactly the bytes of the picked
        // file, under the host's leave image path.
        String url = asked.getJSONArray("attachment").getString(0);
        assertTrue(url.startsWith(App.get_host + "parent/leaveimg/"));
        assertArrayEquals(Files.readAllBytes(proof.toPath()),
                new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void theLeaveButtonFollowsTheClassTheSchoolAndItsRule() throws Exception {
        parent();
        paidCourse();
        paidCare("9001", App.sku_noon);
        // Each case opens orders(1) again so the list is loaded fresh. Here the course has not
        // started yet, which blocks leave with its own toast.
        tap(row(orders(1), "趣味科学实验班"), "申请请假");
        assertEquals("学校开班后才能发起请假申请喔!", toast());

        // School 10101 with is_leave 0 blocks leave for the care order. The finally block restores
        // it, so the rule case below and later tests start from the seeded store.
        JSONObject school = server.store().area("leave").getJSONObject("schools").getJSONObject("10101");
        school.put("is_leave", 0);
        try {
            tap(row(orders(1), "2027春季普惠午托"), "申请请假");
            assertEquals("新学期课程尚未开始，最早可在该课程开始上课前一周开始请假", toast());
        } finally {
            school.put("is_leave", 1);
        }
        JSONArray rules = server.store().area("leave").getJSONArray("rules");
        // With the first rule removed, the care order finds no rule. The rule is put back at index
        // 0 so the list keeps its order.
        Object noonRule = rules.remove(0);
        try {
            tap(row(orders(1), "2027春季普惠午托"), "申请请假");
            waitFor("the missing rule", () -> "没有请假规则".equals(toast()));
        } finally {
            rules.add(0, noonRule);
        }
    }
}
