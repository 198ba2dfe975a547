package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mall.MaterialMallActivity;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;

import static com.RalreRa.JiaZhang.fragment.MessageFragmentTest.badge;
import static com.RalreRa.JiaZhang.fragment.MessageFragmentTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Tests the main screen's tab bar: the login prompt on the message tab with no user, a double back
 * press to exit, the unread badge on the message tab, and the second tab when the mall is enabled.
 * badge and unread come from MessageFragmentTest. unread sets the unread counts for an account on
 * the server, and badge finds the badge on a tab.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void withoutLoginTheMessageTabAsksToLogIn() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.lin3).performClick();
        View dialog = latestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "请先登陆"));
        assertNotNull(find(dialog, "是否立即前往？"));
        click(dialog, "前往");
        assertEquals(LoginActivityByAccount.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        loggedIn();
        MainActivity main = start(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and leaves the screen open; the second one right
        // after finishes it.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theTabBadgeSumsTheUnreadMessages() {
        // A fixed phone is used because unread sets the counts by phone.
        loggedIn("13900040011");
        unread("13900040011", 1, 2, 4);
        MainActivity main = start(MainActivity.class, new Intent());
        QBadgeView badge = badge(main, R.id.lin3);
        // 1 + 2 + 4 = 7: the tab badge shows the sum of the three counts.
        waitFor("the badge", () -> "7".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The message tab counts again when it opens, and the tab badge follows.
        unread("13900040011", 0, 0, 1);
        tap(main.findViewById(R.id.ll_tab), "消息");
        waitFor("the new count", () -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void withTheMallOnTheSecondTabOpensTheMall() {
        loggedIn();
        // The flag is set before start and cleared in finally, so other tests in this JVM keep the
        // default second tab.
        App.configuration.setMallEnable(true);
        try {
            MainActivity main = start(MainActivity.class, new Intent());
            assertEquals("商城", ((TextView) main.findViewById(R.id.tv2)).getText().toString());
            main.findViewById(R.id.lin2).performClick();
            assertEquals(MaterialMallActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        } finally {
            App.configuration.setMallEnable(false);
        }
    }
}
