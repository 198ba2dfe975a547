// Stand-in for JPush / JCollectionAuth (not served): the user's consent to push data collection. It
// is kept in SharedPreferences and is on until set off; while it is off, JPushInterface registers
// nothing and gives no registration id.
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        JPushInterface.setAuth(context, auth);
    }
}
