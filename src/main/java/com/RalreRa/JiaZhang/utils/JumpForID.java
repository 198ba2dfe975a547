/*
 * Callers fill the single shared instance with chained setters and then call start. start picks
 * the target screen from jump_id, copies only the fields that screen reads into the intent, and
 * launches it. Every caller shares one set of fields, so the setters and start must run as one
 * sequence with no other caller in between; otherwise one jump picks up another's values.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.content.Intent;

import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.activity.action.ActionDetailActivity;
import com.RalreRa.JiaZhang.activity.message.ClassReviewDetailActivity;
import com.RalreRa.JiaZhang.activity.message.SystemNotification;
import com.RalreRa.JiaZhang.activity.message.TrusteeshipPersonServeyActivity;

/**
 * Opens a screen by jump id: 1 system notification, 6 class review, 7 activity detail,
 * 11 survey, 12 web page. The setters fill one shared builder; start() clears it again, so a
 * later jump starts empty.
 */
public class JumpForID {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final JumpForID instance = new JumpForID();

    /**
     * Is 0 after reset, which matches no case, so calling start without setJump_id only logs.
     */
    private int jump_id;
    private String url;
    private String title;
    private String id;
    private String username;
    private String relative_url;
    private String notificationContent;
    private String teamName;
    private String date;

    private JumpForID() {
    }

    public static JumpForID getInstance() {
        return instance;
    }

    public JumpForID setJump_id(int jump_id) {
        this.jump_id = jump_id;
        return this;
    }

    public JumpForID setUrl(String url) {
        this.url = url;
        return this;
    }

    public JumpForID setTitle(String title) {
        this.title = title;
        return this;
    }

    public JumpForID setId(String id) {
        this.id = id;
        return this;
    }

    public JumpForID setUsername(String username) {
        this.username = username;
        return this;
    }

    public JumpForID setRelative_url(String relative_url) {
        this.relative_url = relative_url;
        return this;
    }

    /**
     * Also writes url, replacing any earlier setUrl value; case 1 sends this url.
     */
    public JumpForID setNotification(String notificationContent, String teamName, String date, String url) {
        this.notificationContent = notificationContent;
        this.teamName = teamName;
        this.date = date;
        this.url = url;
        return this;
    }

    /**
     * Fields the caller did not set go into the intent as null extras, so the target screen
     * receives null for them.
     */
    public void start(Context context) {
        Intent intent = null;
        switch (jump_id) {
            case 1: //系统通知
                intent = new Intent(context, SystemNotification.class);
                intent.putExtra("notificationContent", notificationContent);
                intent.putExtra("teamName", teamName);
                intent.putExtra("date", date);
                intent.putExtra("url", url);
                break;
            case 6: //课堂点评
                intent = new Intent(context, ClassReviewDetailActivity.class);
                intent.putExtra("id", id);
                break;
            case 7: //活动详情
                intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                break;
            case 11: //调查问卷
                intent = new Intent(context, TrusteeshipPersonServeyActivity.class);
                intent.putExtra("id", id);
                break;
            case 12: //网页
                intent = new Intent(context, InformationDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                intent.putExtra("username", username);
                intent.putExtra("relative_url", relative_url);
                break;
            default:
                LogUtils.e("JumpForID", "unknown jump_id " + jump_id);
                break;
        }
        // reset runs before the null check, so an unknown id also clears the fields. It runs
        // before startActivity too, which leaves the intent unchanged because the extras were
        // already put into it.
        reset();
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Restores every field to its starting value: jump_id 0 and all strings null.
     */
    private void reset() {
        jump_id = 0;
        url = null;
        title = null;
        id = null;
        username = null;
        relative_url = null;
        notificationContent = null;
        teamName = null;
        date = null;
    }
}
