/*
 * Reads and writes boolean flags in the private "share_data" preferences file; put saves
 * asynchronously through apply.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences flags: the app keeps only Boolean values here (e.g. "policy").
 */
public class SPUtilGs {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // value must be a Boolean: any other type throws ClassCastException, and null throws when
        // it is unboxed.
        getSp(context).edit().putBoolean(key, (Boolean) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        // defaultValue has the same rule: it must be a non-null Boolean.
        return getSp(context).getBoolean(key, (Boolean) defaultValue);
    }
}
