/*
 * Checks the money detail of a paid care order, opened from its row on the paid tab. Once the
 * 440.00 paid has loaded, the test reads the order and trade numbers, the course title and the
 * payment way.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Intent;
import android.view.View;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyOrderMoneyDetailActivityTest extends OrdersTestBase {

    @Test
    public void aPaidOrderShowsWhereItsMoneyWent() throws Exception {
        parent();
        JSONObject noon = paidCare("9001", App.sku_noon);
        MyOrderActivity orders = orders(1);
        tap(row(orders, "2027春季普惠午托"), "钱款去向");
        Intent intent = nextStarted(orders);
        MyOrderMoneyDetailActivity money = start(MyOrderMoneyDetailActivity.class, intent);
        // Before any refund, the total refunded reads 0.00 and the refunding sign is hidden. The
        // refund test shows both of these change after a refund.
        waitFor("the money", () -> "440.00".equals(text(money, R.id.tv_real_pay)));
        assertEquals(noon.getString("order_id"), text(money, R.id.tv_order_value));
        assertEquals("2027春季普惠午托", text(money, R.id.tv_course_value));
        assertEquals("在线支付", text(money, R.id.tv_pay_way_value));
        assertEquals(noon.getString("out_trade_no"), text(money, R.id.tv_ali_value));
        assertEquals("0.00", text(money, R.id.tv_total_refund));
        assertEquals(View.GONE, money.findViewById(R.id.ll_refunding_sign).getVisibility());
    }
}
