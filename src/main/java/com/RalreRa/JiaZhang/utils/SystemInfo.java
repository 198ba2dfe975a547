/*
 * Builds a display string of the device's Android release from Build.VERSION.RELEASE.
 */
package com.RalreRa.JiaZhang.utils;

import android.os.Build;

public class SystemInfo {
    /**
     * 系统版本，如 "Android 10"
     */
    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
