package com.RalreRa.JiaZhang.utils;

import java.util.Date;

public class PictureUtil {
    /**
     * Compares dotted numeric versions part by part; a missing part counts as 0.
     *
     * @return 1 when version1 is newer than version2, -1 when older, 0 when equal or version1 is empty
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version1.length() == 0) {
            return 0;
        }
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 秒级时间戳
     */
    public static long getSecondTimestampTwo(Date date) {
        return date.getTime() / 1000;
    }

    // Placeholder for the hidden domain-switch sign (nothing calls it): no sign is made.
    public static String getMd5ApiAddress() {
        return "";
    }

    // Placeholder for the hidden domain-switch decoding (nothing calls it): returns the input undecoded.
    public static String decodelist(String data) {
        return data;
    }

    // Placeholder for the hidden domain-switch decoding (nothing calls it): returns the input undecoded.
    public static String decoSign(String data) {
        return data;
    }
}
