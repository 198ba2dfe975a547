// Stand-in for JPush (not served): a plain push stand-in that only registers the device. Once init
// has run in this app process and JCollectionAuth is on (either order), the device gets an id,
// generated once and kept in SharedPreferences; getRegistrationID gives it then, else "". No
// messages are received.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static final String KEY_AUTH = "auth";
    private static final String KEY_ID = "registration_id";
    private static boolean debugMode;
    /** The application init ran in; a new process (or a new test application) starts without it. */
    private static Context initApplication;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initApplication = context.getApplicationContext();
        register(context);
    }

    public static String getRegistrationID(Context context) {
        if (!isRegistering(context)) {
            return "";
        }
        return prefs(context).getString(KEY_ID, "");
    }

    /** Called by JCollectionAuth.setAuth. */
    public static void setAuth(Context context, boolean auth) {
        prefs(context).edit().putBoolean(KEY_AUTH, auth).apply();
        register(context);
    }

    private static void register(Context context) {
        if (!isRegistering(context) || prefs(context).contains(KEY_ID)) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        prefs(context).edit().putString(KEY_ID, id).apply();
        if (debugMode) {
            Log.d("JPush", "registered, id " + id);
        }
    }

    private static boolean isRegistering(Context context) {
        return initApplication == context.getApplicationContext() && prefs(context).getBoolean(KEY_AUTH, true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
