/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): verbose log line tagged with the caller's class. */
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    public static void verbose(Object object, String message) {
        Log.v(object.getClass().getName(), message);
    }
}
