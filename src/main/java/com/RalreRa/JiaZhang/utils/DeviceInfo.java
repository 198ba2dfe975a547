/*
 * Joins the device brand and model from Build into one string, with a space between them.
 */
package com.RalreRa.JiaZhang.utils;

import android.os.Build;

public class DeviceInfo {
    /**
     * 设备品牌和型号，如 "Xiaomi MI 8"
     */
    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
