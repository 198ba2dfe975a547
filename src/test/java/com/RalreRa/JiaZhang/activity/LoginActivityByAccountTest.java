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

    private LoginActivityByAccount login;

    private View screen() {
        return login.findViewById(android.R.id.content);
    }

    /** Taps a button that the screen guards against double taps (BasicActivity.isFastClick, 500 ms). */
    private void tap(int id) throws InterruptedException {
        Thread.sleep(600);
        login.findViewById(id).performClick();
        waitFor("the tap", () -> true);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Asks for a code, waits for the server to issue it, and waits out the double-tap guard. */
    private String requestCode(String phone) throws InterruptedException {
        type(R.id.et_phone, phone);
        tap(R.id.btn_send);
        waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        return server.store().smsCode(phone);
    }

    @Test
    public void loggingInWithTheSmsCodeOpensTheMainScreen() throws Exception {
        login = start(LoginActivityByAccount.class, new Intent());
        String code = requestCode("13911110001");
        type(R.id.et_code, code);
        click(screen(), "我已阅读并同意");
        tap(R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertNotNull(App.user.getToken());
        assertEquals(App.user.getToken(), SpUtils.getObject(context(), User.class).getToken());
        assertTrue(context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
        assertEquals(App.user.getToken(), server.store().account("13911110001").getString("token"));
    }

    @Test
    public void theCodeIsOnlySentToAnElevenDigitPhone() throws Exception {
        login = start(LoginActivityByAccount.class, new Intent());
        tap(R.id.btn_send);
        assertEquals("请输入手机号", toast());
        type(R.id.et_phone, "1391111");
        tap(R.id.btn_send);
        assertEquals("手机号应为11位数", toast());
    }

    @Test
    public void loginNeedsBothFieldsAndTheAgreement() throws Exception {
        login = start(LoginActivityByAccount.class, new Intent());
        View button = login.findViewById(R.id.btn_login);
        type(R.id.et_phone, "13911110002");
        assertFalse(button.isEnabled());
        type(R.id.et_code, "123456");
        assertTrue(button.isEnabled());
        tap(R.id.btn_login);
        assertEquals("同意《用户协议》和《隐私政策》《消费者保障措施说明》才能登录，请确认并勾选同意", toast());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        login = start(LoginActivityByAccount.class, new Intent());
        String code = requestCode("13911110003");
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(screen(), "我已阅读并同意");
        tap(R.id.btn_login);
        waitFor("the error dialog", () -> latestDialog() != null
                && find(latestDialog().getWindow().getDecorView(), "验证码错误") != null);
        assertFalse(context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }
}
