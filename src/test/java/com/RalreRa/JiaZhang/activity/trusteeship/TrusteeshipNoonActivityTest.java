/*
 * Follows noon care with lunch from its offer screen through the confirm screen to the pay screen,
 * checking the server's order at each stage. The other tests stop the confirm screen's buy early.
 * A parent with no child gets the add-child dialog. An offer whose dining entry is removed from
 * the server's care offers gives the empty-list toast. The offers list lives in the server store,
 * so the altered entry is put back in finally.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TrusteeshipNoonActivityTest extends CareTestBase {

    @Test
    public void buyingNoonCareWithLunchMakesAnUnpaidOrderAndOpensPay() {
        String phone = "13900050011";
        parentWithChildren(phone, 1);
        TrusteeshipNoonActivity noon = start(TrusteeshipNoonActivity.class, offer(1, "2027春季午托+营养餐"));
        waitText(noon, "¥1100.00");
        TextView sign = noon.findViewById(R.id.btn_sign);
        assertEquals("立即报名", sign.getText().toString());
        tap(sign);
        TrusteeshipActivityForSure sure = start(TrusteeshipActivityForSure.class, nextStarted(noon));
        assertNotNull(find(sure.getWindow().getDecorView(), "番禺区市桥第一小学"));

        tap(sure.findViewById(R.id.btn_sign));
        // Without the agreement box ticked, the tap only toasts and no order is made.
        assertEquals("勾选同意平台规则方能继续购买", toast());
        assertTrue(orders(phone).isEmpty());

        // buy returns the intent the confirm screen started. Its order_id must match the unpaid
        // order just made on the server.
        Intent pay = buy(sure);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = orders(phone).get(0);
        assertEquals(order.getString("order_id"), pay.getStringExtra("order_id"));
        assertEquals("1100.00", order.getString("amount_payable"));
        assertEquals(App.status_no_pay, order.getString("status"));
        assertEquals(App.sku_noon_meal, order.getString("sku_type"));
        PayActivity payScreen = start(PayActivity.class, pay);
        // The pay screen splits the 1100.00 total: 440.00 + 660.00 = 1100.00.
        assertEquals("¥440.00", ((TextView) payScreen.findViewById(R.id.tv_price1)).getText().toString());
        assertEquals("¥660.00", ((TextView) payScreen.findViewById(R.id.tv_price2)).getText().toString());
    }

    @Test
    public void withoutAChildNoOrderIsMadeAndAddingOneIsOffered() {
        String phone = "13900050012";
        loggedIn(phone);
        TrusteeshipActivityForSure sure = start(TrusteeshipActivityForSure.class, lunchConfirm());
        ((CheckBox) sure.findViewById(R.id.btn_agree)).setChecked(true);
        tap(sure.findViewById(R.id.btn_sign));
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "暂无孩子信息，请先添加孩子"));
        assertTrue(orders(phone).isEmpty());
    }

    @Test
    public void anOfferWithNothingOnSaleGivesAnEmptyCart() {
        parentWithChildren("13900050013", 1);
        List<Object> offers = server.store().area("care").getJSONArray("offers");
        Object lunch = offers.get(3);
        // The fourth offer is swapped for a clone without dining, and the original object is kept
        // so finally can restore it.
        JSONObject meal = ((JSONObject) lunch).clone();
        meal.remove("dining");
        offers.set(3, meal);
        try {
            TrusteeshipActivityForSure sure = start(TrusteeshipActivityForSure.class, lunchConfirm());
            ((CheckBox) sure.findViewById(R.id.btn_agree)).setChecked(true);
            tap(sure.findViewById(R.id.btn_sign));
            // Confirming the dialog sends the buy, and the server's answer carries no products.
            tap(latestDialog().getWindow().getDecorView(), "确定");
            waitFor("the empty cart toast", () -> "返回的商品列表为空".equals(toast()));
        } finally {
            offers.set(3, lunch);
        }
    }
}
