package com.RalreRa.JiaZhang.activity;

import android.view.View;

/**
 * 完善信息: a WeChat account the server does not know yet (login answer 302) is bound to a phone.
 * Same screen and login as LoginActivityByAccount; its login call adds the "openid" and "unionid"
 * extras this activity is started with.
 */
public class CompleteInfoActivity extends LoginActivityByAccount {

    @Override
    protected void initData() {
        super.initData();
        setTitle("完善信息");
        btnWechart.setVisibility(View.GONE);
    }
}
