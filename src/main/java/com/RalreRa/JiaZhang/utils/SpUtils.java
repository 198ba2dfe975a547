package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Keeps one object per class in SharedPreferences, as fastjson JSON text under the class name.
 */
public class SpUtils {
    private static final String FILE_NAME = "sp_objects";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, Object object) {
        getSp(context).edit().putString(object.getClass().getName(), JSON.toJSONString(object)).apply();
    }

    /**
     * @return the stored object, or null when none was stored for this class
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = getSp(context).getString(clazz.getName(), null);
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static void removeObject(Context context, Class<?> clazz) {
        getSp(context).edit().remove(clazz.getName()).apply();
    }
}
