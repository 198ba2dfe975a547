/*
 * Builds a two-button confirm dialog from the tips_dialog layout, asking by default whether to log
 * out. Confirming wipes the login kept in three places: the userInfo preferences, the in-memory
 * App.user and the User object saved by SpUtils. It then closes all screens and starts the account
 * login.
 */
package com.RalreRa.JiaZhang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.LoginActivityByAccount;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.ActivityManager;
import com.RalreRa.JiaZhang.utils.SpUtils;

public class ExistDialog {
    /**
     * Kept for the yes handler, which needs it after the constructor has returned.
     */
    private Context context;
    private AlertDialog dialog;
    private View view;
    private TextView title;
    private TextView message;
    private TextView buttonYes;
    private TextView buttonNo;//确定和取消按钮

    /**
     * Shown as soon as it is constructed. Empty texts fall back to the log-out wording. The yes
     * button clears the stored login, closes every screen and opens the account login; the no
     * button only dismisses.
     */
    public ExistDialog(Context tip, String tipTitle, String tipMessage, String No, String Yes) {
        // create() rather than show(), so the custom view is set before the dialog first appears.
        dialog = new AlertDialog.Builder(tip).create();
        view = View.inflate(tip, R.layout.tips_dialog, null);
        dialog.setView(view);
        context = tip;
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        buttonYes = view.findViewById(R.id.btn_yes);
        buttonNo = view.findViewById(R.id.btn_no);
        title.setText(TextUtils.isEmpty(tipTitle) ? "退出登录" : tipTitle);
        message.setText(TextUtils.isEmpty(tipMessage) ? "确定退出登录吗？" : tipMessage);
        buttonNo.setText(TextUtils.isEmpty(No) ? "取消" : No);
        buttonYes.setText(TextUtils.isEmpty(Yes) ? "确定" : Yes);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before ActivityManager closes the screens below.
                dialog.dismiss();
                //清空本地登录信息
                SharedPreferences.Editor edit = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                edit.clear();
                edit.apply();
                // App.user may be null here. When it is set, its students are cleared and its
                // token becomes an empty string.
                if (App.user != null) {
                    App.user.setStudents(null);
                    App.user.setToken("");
                }
                // Removes the User saved under its class name, so SpUtils.getObject(context,
                // User.class) returns null afterwards.
                SpUtils.removeObject(context, User.class);

                //跳转到登录,并且关闭其他界面
                ActivityManager.closeAll();
                Intent intent = new Intent(context, LoginActivityByAccount.class);
                context.startActivity(intent);
            }
        });

        // Cancelling only dismisses the dialog and leaves every stored login value in place.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
