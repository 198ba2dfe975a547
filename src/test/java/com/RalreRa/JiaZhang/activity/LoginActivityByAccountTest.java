/*
 * Tests the phone-and-SMS-code login screen. It covers the empty and short phone checks, when the
 * login button is enabled, the agreement rule, a wrong code, and a full login saved both locally
 * and on the server. The static logIn helper is also used by other test classes. It reads the
 * issued code from the server's store and asserts only that the next intent targets MainActivity.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityByAccountTest extends AppTestBase {

    /**
     * Must be set by each test that calls type or requestCode, because both read their fields from
     * it.
     */
    private LoginActivityByAccount login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Asks for a code and waits for the server to issue it. */
    private String requestCode(String phone) {
        type(R.id.et_phone, phone);
        tap(login, R.id.btn_send);
        waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        return server.store().smsCode(phone);
    }

    /** Ticks the agreement, fills the phone and the SMS code it gets, taps 登录 and waits for MainActivity. */
    static void logIn(LoginActivityByAccount screen, String phone) {
        View root = screen.getWindow().getDecorView();
        click(root, "我已阅读并同意");
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // The agreement is already ticked, so the later login tap goes past the agreement toast.
        tap(root, "获取验证码");
        waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.store().smsCode(phone));
        tap(screen, R.id.btn_login);
        // Only the started intent is checked; MainActivity itself is not built here.
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void loggingInWithTheSmsCodeOpensTheMainScreen() {
        // The screen is built from the intent the launch screen actually started, so the route
        // from launch to login is covered too.
        LoginActivityByAccount screen = start(LoginActivityByAccount.class, nextStarted(launchAgain()));
        // Before login the page links open without a token.
        tap(screen, R.id.btn_content3);
        assertTrue(openedPage(screen).startsWith(server.baseUrl() + "/pages/consumer_agreement?token=&rand="));
        logIn(screen, "13911110001");
        assertNotNull(App.user.getToken());
        // The saved User must carry the same token as App.user, the state a later launch reads
        // back.
        assertEquals(App.user.getToken(), SpUtils.getObject(context(), User.class).getToken());
        assertTrue(context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
        assertEquals(App.user.getToken(), server.store().account("13911110001").getString("token"));
    }

    @Test
    public void theCodeIsOnlySentToAnElevenDigitPhone() {
        login = start(LoginActivityByAccount.class, new Intent());
        tap(login, R.id.btn_send);
        assertEquals("请输入手机号", toast());
        // Seven digits: not empty, so the length check is reached and fails.
        type(R.id.et_phone, "1391111");
        tap(login, R.id.btn_send);
        assertEquals("手机号应为11位数", toast());
    }

    @Test
    public void loginNeedsBothFieldsAndTheAgreement() {
        login = start(LoginActivityByAccount.class, new Intent());
        View button = login.findViewById(R.id.btn_login);
        type(R.id.et_phone, "13911110002");
        // The phone alone leaves the button disabled; it turns on only once the code field is
        // filled too.
        assertFalse(button.isEnabled());
        type(R.id.et_code, "123456");
        assertTrue(button.isEnabled());
        // The agreement is never ticked here, so the tap only brings up the agreement toast.
        tap(button);
        assertEquals("同意《用户协议》和《隐私政策》《消费者保障措施说明》才能登录，请确认并勾选同意", toast());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        login = start(LoginActivityByAccount.class, new Intent());
        String code = requestCode("13911110003");
        // Picks a code that cannot match the one issued: 000000, or 111111 if 000000 was the
        // issued code.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login.getWindow().getDecorView(), "我已阅读并同意");
        tap(login, R.id.btn_login);
        waitFor("the error dialog", () -> latestDialog() != null
                && find(latestDialog().getWindow().getDecorView(), "验证码错误") != null);
        // A refused code must leave the isLogin flag unset.
        assertFalse(context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }
}
