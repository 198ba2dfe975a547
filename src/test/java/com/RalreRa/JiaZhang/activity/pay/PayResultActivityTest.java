/*
 * Checks the return through the payment deep link. A status=0 link for the order's out_trade_no
 * gives PAY_STATUS -2, which the result page shows as still being confirmed. Once the server marks
 * the order paid, tapping home makes the page show success.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.content.Intent;
import android.net.Uri;

import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PayResultActivityTest extends CareTestBase {

    @Test
    public void aPaymentBeingConfirmedShowsPaidOnceTheOrderIsPaid() {
        String phone = "13900050061";
        PayActivityTest.payForLunch(phone);
        JSONObject order = orders(phone).get(0);
        PayActivity back = start(PayActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("jiazhang://pay?orderNo=" + order.getString("out_trade_no") + "&status=0")));
        Intent result = nextStarted(back);
        assertEquals(-2, result.getIntExtra("PAY_STATUS", 0));
        PayResultActivity page = start(PayResultActivity.class, result);
        waitText(page, "支付确认中，请勿重新支付！");

        markPaid(order);
        tap(page.findViewById(R.id.home));
        waitText(page, "支付成功");
    }
}
