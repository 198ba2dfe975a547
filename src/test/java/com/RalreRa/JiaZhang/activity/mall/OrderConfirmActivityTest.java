/*
 * Tests the order confirm screen, reached by buying on a product's detail screen, and the pay
 * screen it leads to. The confirm helper picks each given spec before buying; submit taps submit
 * and checks the pay intent's type. The tests cover a mailed product sent to the default address,
 * and picking an address through the address list for a result. They also cover a product handed
 * out at school, which needs both specs and no address. Each test reads the parent's orders from
 * the server to check their count, type or amount.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.RalreRa.JiaZhang.activity.mall.ProductDetailActivityTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderConfirmActivityTest extends MallTestBase {

    /** Buys the product on its detail screen (picking the specs given) and opens the confirm screen. */
    static OrderConfirmActivity confirm(String productId, String... specs) {
        ProductDetailActivity detail = detail(productId);
        for (int i = 0; i < specs.length; i++) {
            // Index 0 uses the first spec row and every later index the second, so at most two
            // specs take effect.
            tap(detail.findViewById(i == 0 ? R.id.ll_spec1_opt : R.id.ll_spec2_opt));
            pick(specs[i]);
        }
        tap(detail.findViewById(R.id.btn_buy));
        return start(OrderConfirmActivity.class, nextStarted(detail));
    }

    /** Submits and opens the pay screen it leads to. */
    static PayActivity submit(OrderConfirmActivity confirm) {
        tap(confirm.findViewById(R.id.btn_submit));
        Intent pay = nextStarted(confirm);
        // Mall orders reach the shared pay screen, marked by the "type" extra.
        assertEquals(App.sku_mall, pay.getStringExtra("type"));
        return start(PayActivity.class, pay);
    }

    @Test
    public void aMailedProductGoesToTheDefaultAddressAndIsPaidLikeOtherOrders() {
        String phone = "13900090001";
        parentWithChildren(phone, 1);
        addAddress(phone, "王芳", true);
        OrderConfirmActivity confirm = confirm("3002");
        assertEquals("李子涵", text(confirm, R.id.tv_child_name));
        assertEquals("番禺区市桥第一小学", text(confirm, R.id.tv_child_school));
        assertEquals("配送地址：", text(confirm, R.id.tv_delivery_type));
        // The default address loads after the screen opens. Its text joins province, city,
        // district and street address.
        waitFor("the default address", () -> "广东广州天河体育西路1号".equals(text(confirm, R.id.tv_address)));
        assertEquals("¥129.00", text(confirm, R.id.tv_total_price));

        PayActivity pay = submit(confirm);
        assertNotNull(find(pay.getWindow().getDecorView(), "学生护眼台灯"));
        assertNotNull(find(pay.getWindow().getDecorView(), "¥129.00"));
        List<JSONObject> orders = orders(phone);
        // Submitting creates exactly one order on the server.
        assertEquals(1, orders.size());
        assertEquals(App.sku_mall, orders.get(0).getString("sku_type"));
        assertEquals("129.00", orders.get(0).getString("amount_payable"));
        // The order list's pay calls know the order.
        tap(pay.findViewById(R.id.btn_sign));
        // Without WeChat the pay step ends with the install toast.
        waitFor("the WeChat answer", () -> "请先安装微信！".equals(toast()));
    }

    @Test
    public void withoutAnAddressTheParentPicksOne() {
        String phone = "13900090002";
        parentWithChildren(phone, 1);
        OrderConfirmActivity confirm = confirm("3002");
        tap(confirm.findViewById(R.id.btn_submit));
        // Submitting without an address is refused before any order is made.
        assertEquals("请选择邮寄地址", toast());

        // The address is added only now, so the list opened next shows it.
        addAddress(phone, "赵强", false);
        tap(confirm.findViewById(R.id.ll_address));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressManageActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Request code 101 ties the list's result back to the address pick.
        assertEquals(101, pick.requestCode);
        // The same launch also shows up as the next started intent.
        assertEquals(pick.intent, nextStarted(confirm));
        AddressManageActivity manage = start(AddressManageActivity.class, pick.intent);
        waitText(manage, "赵强");
        // Tapping the row, the name's grandparent view, makes the list screen set its result.
        tap((View) find(manage.getWindow().getDecorView(), "赵强").getParent().getParent());
        // The list's result code and intent are handed to the confirm screen, which fills in the
        // address from them.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("广东广州天河体育西路1号", text(confirm, R.id.tv_address));

        submit(confirm);
        // There is still exactly one order, despite the submit refused earlier.
        assertEquals(1, orders(phone).size());
    }

    @Test
    public void aProductHandedOutAtSchoolNeedsItsSpecButNoAddress() {
        String phone = "13900090003";
        parentWithChildren(phone, 1);
        OrderConfirmActivity confirm = confirm("3001", "140", "长袖");
        // A product handed out at school hides the address row.
        assertEquals("配送方式：统一发放", text(confirm, R.id.tv_delivery_type));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_address).getVisibility());
        assertEquals("140", text(confirm, R.id.tv_spec1_opt));
        assertEquals("长袖", text(confirm, R.id.tv_spec2_opt));
        assertEquals("¥99.00", text(confirm, R.id.tv_total_price));

        tap(confirm.findViewById(R.id.ll_spec2_opt));
        // Choosing the placeholder 请选择 clears the second spec, so submit is refused.
        pick("请选择");
        tap(confirm.findViewById(R.id.btn_submit));
        assertEquals("请选择规格", toast());

        tap(confirm.findViewById(R.id.ll_spec2_opt));
        pick("长袖");
        // Pressing + raises the quantity to 2, so the amount becomes 99.00 × 2 = 198.00.
        click(confirm.findViewById(R.id.v_amount), "+");
        PayActivity pay = submit(confirm);
        assertNotNull(find(pay.getWindow().getDecorView(), "规格：140 长袖"));
        assertNotNull(find(pay.getWindow().getDecorView(), "x2"));
        assertEquals("198.00", orders(phone).get(0).getString("amount_payable"));
    }
}
