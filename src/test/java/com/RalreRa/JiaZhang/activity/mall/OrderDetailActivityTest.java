/*
 * Checks the order detail screen for an order placed through the app. orderLamp sets up a parent
 * with one child and a default address, confirms the lamp and submits. It takes the order id from
 * the pay intent without opening the pay screen. The test then expects the product, prices,
 * school, child, and mailed delivery to the default address. It also expects a hidden spec row,
 * the comment and the merchant's phone.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;

import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static com.RalreRa.JiaZhang.activity.mall.OrderConfirmActivityTest.confirm;
import static org.junit.Assert.assertEquals;

public class OrderDetailActivityTest extends MallTestBase {

    /** Orders the lamp (mailed to the parent's default address) in the app; the order's id. */
    static String orderLamp(String phone) {
        parentWithChildren(phone, 1);
        addAddress(phone, "王芳", true);
        OrderConfirmActivity confirm = confirm("3002");
        // Submit is tapped only after the default address loads; without an address the screen
        // refuses with a toast instead.
        waitFor("the default address", () -> text(confirm, R.id.tv_address).length() > 0);
        tap(confirm.findViewById(R.id.btn_submit));
        return nextStarted(confirm).getStringExtra("order_id");
    }

    @Test
    public void theDetailShowsTheOrderItsAddressAndTheMerchantsPhone() {
        String orderId = orderLamp("13900090031");
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor("the order", () -> "学生护眼台灯".equals(text(detail, R.id.tv_pd_name)));
        assertEquals("¥129.00", text(detail, R.id.tv_unit_price));
        assertEquals("x1", text(detail, R.id.tv_count));
        assertEquals("¥129.00", text(detail, R.id.tv_total_price));
        assertEquals(orderId, text(detail, R.id.tv_order_number));
        assertEquals("番禺区市桥第一小学", text(detail, R.id.tv_school));
        assertEquals("李子涵", text(detail, R.id.tv_child_name));
        assertEquals("邮寄", text(detail, R.id.tv_delivery_type));
        assertEquals("广东广州天河体育西路1号", text(detail, R.id.tv_address));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_spec).getVisibility());
        assertEquals("下单后三天内发货", text(detail, R.id.tv_comment));
        // The phone row turns visible later than the rest, so it is waited for separately.
        waitFor("the phone", () -> detail.findViewById(R.id.ll_phone).getVisibility() == View.VISIBLE);
        assertEquals("020-84800002", text(detail, R.id.tv_phone));
    }
}
