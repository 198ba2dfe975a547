package com.RalreRa.JiaZhang.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.message.CheckMessage;
import com.RalreRa.JiaZhang.activity.message.HotActivityMessage;
import com.alibaba.fastjson.JSONArray;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;

import static com.RalreRa.JiaZhang.fragment.AfterClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;

public class MessageFragmentTest extends AppTestBase {

    @Test
    public void unreadCountsShowAndOpeningAKindMarksItRead() {
        loggedIn("13900040041");
        JSONArray unread = JSONArray.parseArray("[3,0,5]");
        server.store().area("home").getJSONObject("unread").put("13900040041", unread);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.ll_tab), "消息");
        QBadgeView attendance = badge(main, R.id.pot1);
        waitFor("the badges", () -> "3".contentEquals(attendance.getText()));
        assertEquals(View.GONE, badge(main, R.id.pot2).getVisibility());
        assertEquals("5", badge(main, R.id.pot4).getText().toString());

        tap(main.findViewById(R.id.home_fragment), "考勤消息");
        assertEquals(CheckMessage.class.getName(), nextStarted(main).getComponent().getClassName());
        waitFor("attendance read", () -> unread.getIntValue(0) == 0 && attendance.getVisibility() == View.GONE);
        // Kinds without unread messages, and the activities, are opened without a read call.
        tap(main.findViewById(R.id.home_fragment), "热门活动");
        assertEquals(HotActivityMessage.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("[0,0,5]", unread.toJSONString());
    }

    /** The badge that the view's QBadgeView put beside it. */
    private static QBadgeView badge(MainActivity main, int target) {
        return (QBadgeView) ((ViewGroup) main.findViewById(target).getParent()).getChildAt(1);
    }
}
