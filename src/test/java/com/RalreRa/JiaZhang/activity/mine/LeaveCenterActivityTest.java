package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.myOrder.OrdersTestBase;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaveCenterActivityTest extends OrdersTestBase {

    @Test
    public void theOlderCenterListsAChildsLeaveAndRevokesIt() throws Exception {
        parent();
        JSONObject leave = askLeave(paidCare("9001", App.sku_noon), "6", Collections.singletonList(App.get_host + "parent/leaveimg/a.png"), 0, 1);
        LeaveCenterActivity center = start(LeaveCenterActivity.class, new Intent());
        row(center, "2027-03-01\n2027-03-02");
        waitText(center, "审核中");
        tap(center.getWindow().getDecorView(), "撤销");
        waitText(center, "2027-03-02(星期二) 11:40-14:00");
        tap(center.findViewById(R.id.lin_check));
        tap(center.findViewById(R.id.lin_check));
        tap(center.findViewById(R.id.tv_submit));
        waitFor("the revoke toast", () -> "提交撤销请假申请成功".equals(toast()));
        assertEquals(4, leave.getIntValue("status"));
        assertTrue(center.isFinishing());
    }
}
