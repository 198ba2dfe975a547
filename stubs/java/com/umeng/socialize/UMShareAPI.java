// Stand-in for Umeng share (not served): WeChat sign-in without the WeChat app. getPlatformInfo
// answers on the main looper with onStart, then onComplete with the user's data from the settings
// R.string.standin_wechat_uid (or the static standinUid when set), _openid, _name, _gender, _iconurl,
// _country, _province and _city (res/values/standin.xml), or onCancel when the uid is empty (the
// user cancelled).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.RalreRa.JiaZhang.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action reported with the answers to getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;

    /**
     * Marks a share library of 7.1.0 or later: the served analytics library (com.umeng.umsdk:common
     * 9.x) looks for this field at UMConfigure.init and, without it, toasts that it needs a newer one.
     */
    private static boolean isZyb;

    /** The WeChat user of the next sign-ins; null reads R.string.standin_wechat_uid, "" cancels. */
    public static String standinUid;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> listener.onStart(platform));
        handler.post(() -> {
            String uid = standinUid != null ? standinUid : context.getString(R.string.standin_wechat_uid);
            if (uid.isEmpty()) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("openid", context.getString(R.string.standin_wechat_openid));
            data.put("name", context.getString(R.string.standin_wechat_name));
            data.put("gender", context.getString(R.string.standin_wechat_gender));
            data.put("iconurl", context.getString(R.string.standin_wechat_iconurl));
            data.put("country", context.getString(R.string.standin_wechat_country));
            data.put("province", context.getString(R.string.standin_wechat_province));
            data.put("city", context.getString(R.string.standin_wechat_city));
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** The stand-in answers without opening WeChat, so no result comes back through here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
