/*
 * Checks the attendance message list in two cases. For the seeded parent, three rows come newest
 * first: a 补考勤 row, then a 修改考勤 row showing its change. For an account with no messages, the error
 * hint shows. The row helper scrolls a position into view before reading it, and the other message
 * tests reuse it.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class CheckMessageTest extends AppTestBase {

    @Test
    public void attendanceMessagesShowNewestFirst() {
        loggedIn();
        CheckMessage list = start(CheckMessage.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // The adapter holds 3 items only once the server's answer has been bound.
        waitFor("attendance rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("考勤消息", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertNotNull(find(row(rows, 0), "补考勤"));
        assertNotNull(find(row(rows, 0), "学生姓名：李子睿"));
        View changed = row(rows, 1);
        assertNotNull(find(changed, "修改考勤"));
        // The change row shows lin_change, with the change given as 出勤～迟到.
        assertEquals(View.VISIBLE, changed.findViewById(R.id.lin_change).getVisibility());
        assertNotNull(find(changed, "出勤～迟到"));
    }

    @Test
    public void noAttendanceMessagesShowsTheHint() {
        // This phone has no seeded messages; loggedIn creates the account empty when the server
        // lacks it.
        loggedIn("13900000701");
        CheckMessage list = start(CheckMessage.class, new Intent());
        waitText(list, "抱歉，暂无任何考勤消息～");
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_error).getVisibility());
    }

    /** The list's row at this position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        // A RecyclerView has holders only for rows it has laid out. An off-screen position must be
        // scrolled to, and the looper run, before findViewHolderForAdapterPosition returns it.
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
