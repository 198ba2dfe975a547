/*
 * Sizes and clears the cache directories. getTotalCacheSize adds getFolderSize of the internal
 * cache dir to that of the external cache dir (the latter only when external storage reports
 * mounted), then formats the byte count with getFormatSize. clearAllCache walks the same two dirs
 * with deleteContents, which empties each dir but leaves the dir itself in place.
 */
package com.RalreRa.JiaZhang.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app cache: the internal cache dir plus the external one when mounted.
 */
public class CacheUtil {
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null, and listFiles returns null for a non-directory or
        // on an I/O error; either case ends the walk without deleting anything.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first, so a directory is already empty when its own delete
                // runs. The results of delete are ignored, so files that cannot be removed simply
                // stay.
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Bytes in all files under file; 0 for null or a missing file.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Recurses into each child and adds up the lengths of plain files only; directory
                // entries add nothing themselves.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小，如 "0.00KB"、"1.50MB"、"2.00GB"
     */
    public static String getFormatSize(long size) {
        // For example, 1536 bytes gives 1.5 and prints "1.50KB". 1048576 bytes is 1024 KB, which
        // is not below 1024, so it prints "1.00MB". Locale.US keeps the decimal mark a dot.
        double kiloByte = size / 1024.0;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", megaByte / 1024);
    }
}
