/*
 * Tests WeChat login through the login screen's WeChat button. The WeChat user is chosen by the
 * static UMShareAPI.standinUid, which each test sets and the @After hook clears. A uid already
 * linked to an account goes straight to the main screen with that account's token. An unknown uid
 * goes to CompleteInfoActivity with its unionid, and an empty uid is treated as a cancelled
 * authorisation. wechatLogin also answers the permission request that the tap raises.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login: a known WeChat user logs in, a new one binds a phone here first. */
public class CompleteInfoActivityTest extends AppTestBase {

    @After
    public void resetWechatUser() {
        // The field is static, so a uid left set here would carry into the next test.
        UMShareAPI.standinUid = null;
    }

    @Test
    public void knownWechatUserIsLoggedIn() {
        // nanoTime makes each uid unique, so accounts made by earlier tests never match it.
        String uid = "wx-known-" + System.nanoTime();
        JSONObject account = server.store().createAccount(newPhone(), "0", "0");
        // Linking this unionid to a fresh account is what makes the WeChat user known to the
        // server.
        account.put("unionid", uid);
        LoginActivityByAccount login = wechatLogin(uid);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(account.getString("token"), App.user.getToken());
        assertEquals("1", server.store().area("wechat").getJSONObject(uid).getString("sex"));
    }

    @Test
    public void newWechatUserBindsAPhoneAndIsLoggedIn() {
        String uid = "wx-new-" + System.nanoTime();
        Intent next = nextStarted(wechatLogin(uid));
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, next.getStringExtra("unionid"));

        CompleteInfoActivity complete = start(CompleteInfoActivity.class, next);
        String phone = newPhone();
        // CompleteInfoActivity is handed to a helper that takes LoginActivityByAccount, so it must
        // stay a subclass of that screen.
        LoginActivityByAccountTest.logIn(complete, phone);
        assertEquals(uid, server.store().account(phone).getString("unionid"));
        assertEquals(server.store().account(phone).getString("token"), App.user.getToken());
    }

    @Test
    public void cancelledAuthorisationSaysSo() {
        // An empty uid makes the authorisation come back cancelled.
        wechatLogin("");
        waitFor("the cancel toast", () -> "取消了".equals(toast()));
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        CompleteInfoActivity complete = start(CompleteInfoActivity.class,
                new Intent().putExtra("openid", "o").putExtra("unionid", "u"));
        tap(complete.getWindow().getDecorView(), "获取验证码");
        assertEquals("请输入手机号", toast());
        ((EditText) complete.findViewById(R.id.et_phone)).setText(newPhone());
        // With a phone but no code the button stays disabled, so no screen can be started.
        assertFalse(complete.findViewById(R.id.btn_login).isEnabled());
        assertNull(shadowOf(complete).getNextStartedActivity());
    }

    /** Taps the WeChat button on the login screen (agreement ticked) and grants the storage request. */
    private static LoginActivityByAccount wechatLogin(String uid) {
        UMShareAPI.standinUid = uid;
        LoginActivityByAccount login = start(LoginActivityByAccount.class, new Intent());
        View root = login.getWindow().getDecorView();
        click(root, "我已阅读并同意");
        tap(root, "微信登录");
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        // Takes away the intent for the permission screen, so later nextStarted calls see the
        // app's own next screen.
        shadowOf(login).getNextStartedActivity(); // the system's permission screen
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return login;
    }
}
