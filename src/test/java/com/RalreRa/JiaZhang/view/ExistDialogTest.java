/*
 * Covers three cases: logging out through the exit button on the mine tab, logging out when a web
 * page reports an expired session, and ActivityManager dropping a destroyed activity.
 * assertLoggedOut() is shared with other tests. It checks that the login screen was started, the
 * source activity is finishing, the token is empty, the stored User is gone and the isLogin flag
 * is false.
 */
package com.RalreRa.JiaZhang.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.activity.LoginActivityByAccount;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.UserAgreementActivity;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.ActivityManager;
import com.RalreRa.JiaZhang.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out and re-login. */
public class ExistDialogTest extends AppTestBase {

    @Test
    public void exitOnTheMineTabLogsOut() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 3));
        tap(main, R.id.btn_exit);
        // The confirmation dialog is checked for its question before its confirm button is
        // clicked.
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "确定退出登录吗？"));
        click(latestDialog().getWindow().getDecorView(), "确定");
        assertLoggedOut(main);
    }

    @Test
    public void expiredSessionOnAWebPageOpensTheLogin() {
        loggedIn();
        InformationDetailActivity page = start(InformationDetailActivity.class,
                new Intent().putExtra("url", server.baseUrl() + "/pages/news").putExtra("title", "新闻"));
        // An empty argument is enough to trigger the logout.
        page.goToLogin("");
        assertEquals("登录凭证失效，请重新登录！", toast());
        assertLoggedOut(page);
    }

    @Test
    public void aClosedScreenIsNoLongerHeldForClosingAll() {
        UserAgreementActivity closed = Robolectric.buildActivity(UserAgreementActivity.class, new Intent())
                .setup().pause().stop().destroy().get();
        assertFalse(ActivityManager.list.contains(closed));
    }

    /** The login is cleared and every screen closes for the login screen. */
    public static void assertLoggedOut(Activity from) {
        assertEquals(LoginActivityByAccount.class.getName(), nextStarted(from).getComponent().getClassName());
        assertTrue(from.isFinishing());
        // The user object stays in place but its token is emptied, so the check is for "" and not
        // null.
        assertEquals("", App.user.getToken());
        assertNull(SpUtils.getObject(context(), User.class));
        // The default is false, so a removed key passes as well as a stored false.
        assertFalse(context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }
}
