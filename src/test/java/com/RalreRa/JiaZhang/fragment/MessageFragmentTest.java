/*
 * Checks the unread badges on the message tab and that opening a kind with unread messages marks
 * those messages read on the server. unread() seeds the server's message store in place: it first
 * marks every existing message read for the phone and saves that count in readBefore, then appends
 * fresh unread messages per kind. The test measures how far the read list grew past readBefore.
 * read() returns the live per-phone read list, creating it on first use, and badge() finds the
 * QBadgeView drawn beside a view.
 */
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
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;

public class MessageFragmentTest extends AppTestBase {

    @Test
    public void unreadCountsShowAndOpeningAKindMarksItRead() {
        loggedIn("13900040041");
        // Seeds 3 attendance, 0 comment and 5 system messages.
        unread("13900040041", 3, 0, 5);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.ll_tab), "消息");
        QBadgeView attendance = badge(main, R.id.pot1);
        waitFor("the badges", () -> "3".contentEquals(attendance.getText()));
        // The comment kind has no unread messages, so its badge is hidden rather than showing 0.
        assertEquals(View.GONE, badge(main, R.id.pot2).getVisibility());
        assertEquals("5", badge(main, R.id.pot4).getText().toString());

        tap(main.findViewById(R.id.home_fragment), "考勤消息");
        assertEquals(CheckMessage.class.getName(), nextStarted(main).getComponent().getClassName());
        waitFor("attendance read", () -> attendance.getVisibility() == View.GONE);
        // Kinds without unread messages, and the activities, are opened without a read call.
        tap(main.findViewById(R.id.home_fragment), "热门活动");
        assertEquals(HotActivityMessage.class.getName(), nextStarted(main).getComponent().getClassName());
        // The growth is exactly the 3 attendance messages. The 5 system messages stay unread
        // because that kind was never opened.
        assertEquals(3, read("13900040041").size() - readBefore);
    }

    /**
     * Shared between unread() and the test: the read-list size after the last unread() call marked
     * every earlier message read.
     */
    private static int readBefore;

    /** Leaves the phone exactly these unread messages: everything sent so far counts as read. */
    public static void unread(String phone, int attendance, int comment, int system) {
        JSONObject state = server.store().area("message");
        // The store's own array is changed in place, so the server sees the messages appended
        // below.
        JSONArray messages = state.getJSONArray("messages");
        JSONArray read = read(phone);
        for (int i = 0; i < messages.size(); i++) {
            // Marks every stored message read for this phone, including messages sent to other
            // phones, so only the messages added below count as unread.
            read.add(messages.getJSONObject(i).getString("message_id"));
        }
        readBefore = read.size();
        int[] counts = {attendance, comment, system};
        String[] types = {"attandance", "comment", "system"};
        for (int t = 0; t < types.length; t++) {
            for (int n = 0; n < counts[t]; n++) {
                JSONObject message = new JSONObject();
                // The id uses the list size, which grows by one with each add, so ids stay
                // distinct. With 10 stored messages, the new ones get phone-10, phone-11 and so
                // on.
                message.put("message_id", phone + "-" + messages.size());
                message.put("to", phone);
                message.put("type", types[t]);
                message.put("sent_at", "2024-06-01 08:00:00");
                messages.add(message);
            }
        }
    }

    /** The ids of the messages the phone has read. */
    public static JSONArray read(String phone) {
        JSONObject all = server.store().area("message").getJSONObject("read");
        if (all == null) {
            all = new JSONObject();
            server.store().area("message").put("read", all);
        }
        // Returns the stored array itself, so adding ids to it changes what the server holds.
        if (all.getJSONArray(phone) == null) {
            all.put(phone, new JSONArray());
        }
        return all.getJSONArray(phone);
    }

    /** The badge that the view's QBadgeView put beside it, in the frame that took the view's place. */
    public static QBadgeView badge(MainActivity main, int target) {
        // Relies on the target being child 0 and the badge child 1 of that frame. A view with no
        // badge gives null or a ClassCastException.
        return (QBadgeView) ((ViewGroup) main.findViewById(target).getParent()).getChildAt(1);
    }
}
