package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.fragment.MessageFragment;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class CheckMessageTest extends AppTestBase {

    @Test
    public void attendanceMessagesShowNewestFirst() {
        loggedIn();
        CheckMessage list = start(CheckMessage.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycleview);
        waitFor("attendance rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("考勤消息", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertNotNull(find(row(rows, 0), "补考勤"));
        assertNotNull(find(row(rows, 0), "学生姓名：李子睿"));
        View changed = row(rows, 1);
        assertNotNull(find(changed, "修改考勤"));
        assertEquals(View.VISIBLE, changed.findViewById(R.id.lin_change).getVisibility());
        assertNotNull(find(changed, "出勤～迟到"));
    }

    @Test
    public void noAttendanceMessagesShowsTheHint() {
        loggedIn("13900000701");
        CheckMessage list = start(CheckMessage.class, new Intent());
        waitFor("the empty hint", () -> find(list.getWindow().getDecorView(), "抱歉，暂无任何考勤消息～") != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void readingAttendanceMessagesLowersTheUnreadCounts() {
        String phone = "13900000702";
        loggedIn(phone);
        JSONArray messages = server.store().area("message").getJSONArray("messages");
        for (String[] m : new String[][]{{"t7021", "attandance"}, {"t7022", "attandance"}, {"t7023", "comment"}}) {
            messages.add(JSON.parseObject("{\"message_id\":\"" + m[0] + "\",\"to\":\"" + phone + "\",\"type\":\"" + m[1]
                    + "\",\"sent_at\":\"2024-05-20 10:00:00\",\"student_name\":\"张三\"}"));
        }
        View tab = messageTab();
        waitFor("the unread counts", () -> badge(tab, R.id.pot1) == 2 && badge(tab, R.id.pot2) == 1);
        // The system count holds the messages sent to every parent.
        int system = badge(tab, R.id.pot4);

        tab.findViewById(R.id.rl_message1).performClick();
        Intent next = nextStarted((FragmentActivity) tab.getContext());
        assertEquals(CheckMessage.class.getName(), next.getComponent().getClassName());
        waitFor("the read mark", () -> server.store().area("message").getJSONObject("read").getJSONArray(phone).size() == 2);

        View again = messageTab();
        waitFor("the new counts", () -> badge(again, R.id.pot2) == 1);
        assertEquals(0, badge(again, R.id.pot1));
        assertEquals(system, badge(again, R.id.pot4));
    }

    /** The list's row at this position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Message tab as MainActivity shows it, in a bare host activity. */
    private static View messageTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The number on the badge QBadgeView put beside the given dot. */
    private static int badge(View tab, int dot) {
        return ((QBadgeView) ((ViewGroup) tab.findViewById(dot).getParent()).getChildAt(1)).getBadgeNumber();
    }
}
