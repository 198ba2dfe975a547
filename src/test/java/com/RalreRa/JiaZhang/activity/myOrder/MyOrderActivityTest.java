/*
 * Tests the order list screen for unpaid and paid orders. Orders are placed straight into the
 * store, some with a back-dated creation time. The list is then opened on a tab and its rows are
 * checked for countdowns, status, cancelling, paying through PayActivity intents, and the share
 * panel of a paid group-buy trip built by groupBuyTrip.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import standin.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyOrderActivityTest extends OrdersTestBase {

    /**
     * Returns the countdown text of an order row, or an empty string when the countdown view is
     * not visible, as on a closed order.
     */
    private static String remain(View row) {
        TextView remain = row.findViewById(R.id.tv_remain);
        return remain.getVisibility() == View.VISIBLE ? remain.getText().toString() : "";
    }

    @Test
    public void unpaidOrdersCountDownTheirThirtyMinutesThenClose() throws Exception {
        parent();
        care("9004", "4");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // created_at is rewritten in the store's time format to age the orders. An order made now
        // shows 29 minutes and some seconds. One 25 minutes old shows 04 or 05 minutes, depending
        // on the seconds. One 31 minutes old is past the thirty-minute window and appears as
        // closed on the lin4 tab.
        care("9001", "2").put("created_at", LocalDateTime.now().minusMinutes(25).format(time));
        care("9003", "5").put("created_at", LocalDateTime.now().minusMinutes(31).format(time));

        MyOrderActivity screen = orders(0);
        assertTrue(remain(row(screen, "2027春季营养午餐")).matches("剩余:29分\\d\\d秒"));
        assertTrue(remain(row(screen, "2027春季普惠午托")).matches("剩余:0[45]分\\d\\d秒"));
        // Tapping an unpaid row shows only a toast and does not open its detail.
        tap(row(screen, "2027春季营养午餐"));
        assertEquals("请购买后查看详情", toast());

        tap(screen.findViewById(R.id.lin4));
        View closed = row(screen, "2027春季午托+营养餐");
        assertEquals("已关闭", ((TextView) closed.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("", remain(closed));
        // No order sits on lin3 here, so its empty text shows.
        tap(screen.findViewById(R.id.lin3));
        waitText(screen, "抱歉，暂无订单～");
    }

    @Test
    public void anUnpaidOrderIsCancelledOrPaidFromItsRow() throws Exception {
        parent();
        JSONObject lunch = care("9004", "4");
        JSONObject noon = care("9001", "2");
        MyOrderActivity screen = orders(0);

        // Cancelling asks for confirmation, then reloads the list without the order and sets its
        // stored status to closed.
        tap(row(screen, "2027春季营养午餐"), "取消订单");
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "是否取消订单？"));
        tap(latestDialog().getWindow().getDecorView(), "确认");
        waitFor("the cancel toast", () -> "订单取消成功".equals(toast()));
        waitFor("the reloaded list", () -> shown(screen.getWindow().getDecorView(), "2027春季营养午餐") == null);
        assertEquals(App.status_close, lunch.getString("status"));

        // Paying starts PayActivity with the order id, and with the order's sku type as the type
        // extra.
        tap(row(screen, "2027春季普惠午托"), "付款");
        Intent pay = nextStarted(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(noon.getString("order_id"), pay.getStringExtra("order_id"));
        assertEquals(App.sku_noon, pay.getStringExtra("type"));
    }

    @Test
    public void anUnpaidMallOrderIsPaidFromItsRowWithItsProduct() throws Exception {
        parent();
        JSONObject order = mallOrder("3001", "30013", 2);
        MyOrderActivity screen = orders(0);
        View row = row(screen, "秋季校服套装");
        assertEquals("便民商城", ((TextView) row.findViewById(R.id.tv_type1)).getText().toString());
        tap(row, "付款");
        Intent intent = nextStarted(screen);
        assertEquals(App.sku_mall, intent.getStringExtra("type"));
        assertEquals(order.getString("order_id"), intent.getStringExtra("order_id"));
        // Started from the row's intent, PayActivity shows the product's spec, the quantity of 2
        // and the total.
        PayActivity pay = start(PayActivity.class, intent);
        assertNotNull(find(pay.getWindow().getDecorView(), "规格：140 长袖"));
        assertNotNull(find(pay.getWindow().getDecorView(), "x2"));
        assertNotNull(find(pay.getWindow().getDecorView(), "¥198.00"));
    }

    /** A group-buy study trip ordered by the parent, not yet paid. */
    private static JSONObject groupBuyTrip() throws Exception {
        // parent() is called here, so the tests that use this helper do not call it themselves.
        // The order is placed for the first child of that account and returned unpaid.
        JSONObject account = server.store().account(parent());
        JSONObject item = JSON.parseObject("{\"class_id\":\"901\",\"sku_type\":\"9\",\"sku_title\":\"亲子研学\","
                + "\"order_title\":\"长隆野生动物世界研学\",\"amount_payable\":\"398.00\",\"is_group_buy\":1,"
                + "\"cart_list\":[{\"sku_name\":\"长隆野生动物世界研学\",\"sku_total\":\"398.00\",\"sku_total_days\":\"1\",\"sku_units\":\"1人\"}]}");
        return OrderApi.place(server.store(), account, server.store().children(account).getJSONObject(0), item);
    }

    @Test
    public void anUnpaidGroupBuyStudyTripIsPaidFromItsRow() throws Exception {
        JSONObject order = groupBuyTrip();
        MyOrderActivity screen = orders(0);
        tap(row(screen, "长隆野生动物世界研学"), "付款");
        Intent pay = nextStarted(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("order_id"), pay.getStringExtra("order_id"));
    }

    @Test
    public void aPaidGroupBuyStudyTripInvitesThroughTheSharePanel() throws Exception {
        // markPaid moves the trip to the paid tab, where its row offers an invite instead of pay.
        markPaid(groupBuyTrip());
        MyOrderActivity screen = orders(1);

        tap(row(screen, "长隆野生动物世界研学"), "邀请拼团");
        View panel = screen.findViewById(R.id.rl_wechat_share);
        waitFor("the share panel", () -> panel.getVisibility() == View.VISIBLE);
        // The ll_pyq share target needs WeChat. Without it a toast appears and the panel is hidden
        // again.
        tap(screen.findViewById(R.id.ll_pyq));
        assertEquals("请先安装微信！", toast());
        assertEquals(View.GONE, panel.getVisibility());
    }
}
