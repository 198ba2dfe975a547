package com.RalreRa.JiaZhang.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops whitespace, newlines and returns (wnr) from typed or pasted text and,
 * after setMaxLength, cuts the field off at that many characters.
 */
public class CharFilter implements InputFilter {
    private int maxLength = -1;

    public static CharFilter wnrCharFilter() {
        return new CharFilter();
    }

    public CharFilter setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                builder.append(c);
            }
        }
        if (maxLength >= 0) {
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            }
            if (keep < builder.length()) {
                builder.setLength(keep);
            }
        }
        if (builder.length() == end - start) {
            return null; // keep the source as typed
        }
        return builder.toString();
    }
}
