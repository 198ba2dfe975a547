/*
 * Checks the mall's pay screen. An order placed by OrderDetailActivityTest.orderLamp is looked up
 * in the server's mall orders and handed to OrderPayActivity as JSON. Taps on the two pay rows
 * move the chenggong icon between them, and the sign button starts no activity.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.widget.ImageView;

import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderPayActivityTest extends MallTestBase {

    /**
     * Reads which resource the icon's drawable was built from, through Robolectric's drawable
     * shadow, so a row's selected state is compared by resource id and not by pixels.
     */
    static int icon(OrderPayActivity pay, int id) {
        return shadowOf(((ImageView) pay.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void thePayMethodIsChosenOnTheScreen() {
        String orderId = OrderDetailActivityTest.orderLamp("13900090041");
        // Finds the new order by its id among the mall area's orders; get() fails the test if
        // orderLamp left no such order.
        JSONObject order = server.store().area("mall").getJSONArray("orders").stream().map(JSONObject.class::cast)
                .filter(o -> o.getString("orderId").equals(orderId)).findFirst().get();
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("order", order.toJSONString()));
        assertEquals("¥129.00", text(pay, R.id.tv_total_price));
        assertEquals(R.mipmap.chenggong, icon(pay, R.id.iv_wx));
        assertEquals(R.mipmap.notselect_pay, icon(pay, R.id.iv_alipay));

        // WeChat is chosen on opening. Each tap gives the tapped row chenggong and sets the other
        // back to notselect_pay.
        tap(pay.findViewById(R.id.ll_alipay));
        assertEquals(R.mipmap.chenggong, icon(pay, R.id.iv_alipay));
        assertEquals(R.mipmap.notselect_pay, icon(pay, R.id.iv_wx));
        tap(pay.findViewById(R.id.ll_wx));
        assertEquals(R.mipmap.chenggong, icon(pay, R.id.iv_wx));
        // The choice stays on the screen: nothing is asked or opened.
        tap(pay.findViewById(R.id.btn_sign));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
