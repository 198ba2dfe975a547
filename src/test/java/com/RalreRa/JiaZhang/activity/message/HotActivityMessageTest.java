/*
 * Opens the seeded parent's activity message list. The older of its two rows is checked for title,
 * type and time span. Clicking it must start ActionDetailActivity with that activity's id.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.action.ActionDetailActivity;

import org.junit.Test;

import static com.RalreRa.JiaZhang.activity.message.CheckMessageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HotActivityMessageTest extends AppTestBase {

    @Test
    public void activityMessageOpensTheActivity() {
        loggedIn();
        HotActivityMessage list = start(HotActivityMessage.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycleview);
        waitFor("activity rows", () -> rows.getAdapter().getItemCount() == 2);
        View older = row(rows, 1);
        assertNotNull(find(older, "亲子自然探索营"));
        assertNotNull(find(older, "线下活动"));
        assertNotNull(find(older, "2024-06-08 09:00-2024-06-08 12:00"));
        // Clicking lin_item asks for the detail screen; nextStarted then runs the looper until the
        // start is seen.
        older.findViewById(R.id.lin_item).performClick();
        Intent next = nextStarted(list);
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("id"));
    }
}
