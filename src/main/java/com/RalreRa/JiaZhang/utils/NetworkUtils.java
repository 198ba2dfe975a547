/*
 * Reads the active network from ConnectivityManager. isNetworkAvailable and getNetworkTypeString
 * both treat a missing service, no active network, or a network not yet connected as no
 * connection.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is passed on as a null NetworkInfo, which both callers treat as no
        // network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", the mobile network's subtype name (e.g. "LTE"), another type's name, or "无网络".
     */
    public static String getNetworkTypeString(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        // For mobile networks, the subtype (such as LTE) is reported instead of the type name. A
        // null or empty subtype falls back to the type name.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getSubtypeName() != null
                && info.getSubtypeName().length() > 0) {
            return info.getSubtypeName();
        }
        return info.getTypeName();
    }
}
