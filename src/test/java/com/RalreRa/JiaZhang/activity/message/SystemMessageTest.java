/*
 * Walks the seeded parent's three system messages. The survey row opens
 * TrusteeshipPersonServeyActivity with survey id 60033. The notice row opens SystemNotification,
 * which shows the seeded notice and opens its link as an ACTION_VIEW intent.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static com.RalreRa.JiaZhang.activity.message.CheckMessageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SystemMessageTest extends AppTestBase {

    @Test
    public void surveyMessageOpensTheSurveyAndNoticeOpensItsLink() {
        loggedIn();
        SystemMessage list = start(SystemMessage.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycleview);
        waitFor("system rows", () -> rows.getAdapter().getItemCount() == 3);
        View survey = row(rows, 0);
        assertNotNull(find(survey, "进入调查"));
        survey.findViewById(R.id.lin_item).performClick();
        Intent next = nextStarted(list);
        assertEquals(TrusteeshipPersonServeyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60033", next.getStringExtra("id"));

        // The third row is reached through row, which scrolls it into view in case the list has
        // not laid it out.
        View notice = row(rows, 2);
        assertNotNull(find(notice, "查看详情"));
        notice.findViewById(R.id.lin_item).performClick();
        next = nextStarted(list);
        assertEquals(SystemNotification.class.getName(), next.getComponent().getClassName());
        SystemNotification notification = start(SystemNotification.class, next);
        View root = notification.getWindow().getDecorView();
        assertNotNull(find(root, "暑期托管将于6月1日开放报名，请留意首页通知。"));
        assertNotNull(find(root, "课后服务中心"));
        assertNotNull(find(root, "2024-05-08"));
        notification.findViewById(R.id.lin_content).performClick();
        Intent link = nextStarted(notification);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The expected address is built from the server's base URL, because the server is started
        // on port 0 and so gets its port only at start.
        assertEquals(server.baseUrl() + "/pages/notice/summer", link.getDataString());
    }
}
