/*
 * Drives the pay screen for a parent's new lunch order. payForLunch sets up the parent and buys on
 * the confirm screen, and each test then taps the pay button under a different payment path. The
 * tests check what the tap leaves behind: a toast, a started screen or a WeChat SDK log line. They
 * also check that the server order stays unpaid. The mini-program case sets the is_ccb flag in the
 * server's pay answer and puts 0 back in finally, so later tests see the usual answer.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.content.Intent;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeship.TrusteeshipActivityForSure;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standin.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends CareTestBase {

    /** Buys the school's lunch for a new parent; the pay screen as the confirm screen opens it. */
    static PayActivity payForLunch(String phone) {
        parentWithChildren(phone, 1);
        // The intent returned by the confirm screen's buy is passed straight to the pay screen, so
        // the pay screen gets the extras the app would give it.
        return start(PayActivity.class, buy(start(TrusteeshipActivityForSure.class, lunchConfirm())));
    }

    @Test
    public void payingByWeChatOrAlipayEndsUnpaid() {
        String phone = "13900050051";
        PayActivity pay = payForLunch(phone);
        tap(pay.findViewById(R.id.btn_sign));
        // The first tap, with no method chosen, goes the WeChat way. With WeChat not installed, it
        // ends on the install prompt toast and no screen starts.
        waitFor("the WeChat answer", () -> "请先安装微信！".equals(toast()));

        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.btn_sign));
        Intent result = nextStarted(pay);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // PAY_STATUS -1 is the status the result page shows as 支付失败 with a 重新支付 button. The 0
        // default would mean the extra was missing.
        assertEquals(-1, result.getIntExtra("PAY_STATUS", 0));
        PayResultActivity page = start(PayResultActivity.class, result);
        waitText(page, "支付失败");
        waitText(page, "重新支付");
        // A failed Alipay attempt leaves the server order unpaid.
        assertEquals(App.status_no_pay, orders(phone).get(0).getString("status"));
    }

    @Test
    public void withoutAnOrderIdNothingIsAskedToPay() {
        loggedIn("13900050052");
        // Type "4" with no order_id extra: the tap ends on the missing-order toast.
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("type", "4"));
        tap(pay.findViewById(R.id.btn_sign));
        assertEquals("未获取到订单信息，请重新进入", toast());
    }

    @Test
    public void aMiniProgramPaymentGoesToWeChat() {
        // With is_ccb set, the pay answer sends the payment to a WeChat mini program. The finally
        // block restores 0 so later tests see the usual answer.
        OrderApi.pay(server.store()).put("is_ccb", 1);
        try {
            ShadowLog.clear();
            PayActivity pay = payForLunch("13900050053");
            tap(pay.findViewById(R.id.btn_sign));
            // The SDK's failed sendReq log line is the only trace, because no WeChat app exists to
            // receive the request.
            assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .anyMatch(log -> log.msg.startsWith("sendReq failed")));
            assertNull(toast());
            // Neither a toast nor a started screen follows, so the user stays on the pay screen.
            assertNull(shadowOf(pay).getNextStartedActivity());
        } finally {
            OrderApi.pay(server.store()).put("is_ccb", 0);
        }
    }
}
