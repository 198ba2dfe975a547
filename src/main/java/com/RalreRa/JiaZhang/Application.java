package com.RalreRa.JiaZhang;

import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

/**
 * The app process. Points App at the server_url setting and keeps the main-thread handler.
 */
public class Application extends android.app.Application {
    private static Application instance;
    public static Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The app's screens between onStart and onStop; 0 while the app is in the background. */
    public int startedScreens;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        App.setServer(getString(R.string.server_url));
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Starts the third-party SDKs once the user is logged in (the policy has been accepted).
     */
    public static void initThird() {
        UMConfigure.init(instance, instance.getString(R.string.umeng_app_key), instance.getString(R.string.app_channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
