/*
 * Built once from the result map the Alipay SDK returns. A null map leaves all three fields null,
 * and an empty result leaves resultCode null.
 */
package com.RalreRa.JiaZhang.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus and result of the SDK's result map, plus result_code read from
 * result ("key=value&key=value"). removeBrackets strips the quotes around its value.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Splits on every '&' and keeps the last pair that starts with result_code=; if no pair
        // matches, resultCode stays null. For example, 'a=1&result_code="200"' with removeBrackets
        // true gives 200.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String value = pair.substring("result_code=".length());
                resultCode = removeBrackets ? removeBrackets(value) : value;
            }
        }
    }

    /**
     * Removes at most one quote at each end, and only when one is present; '"9000' becomes '9000',
     * and a lone '"' becomes an empty string.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "};resultCode={" + resultCode + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
