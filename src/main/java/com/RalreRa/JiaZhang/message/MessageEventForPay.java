package com.RalreRa.JiaZhang.message;

/**
 * Carries the payment result code from the pay SDK handler to PayActivity.
 */
public class MessageEventForPay {
    int code;

    public int getCode() {
        return code;
    }

    public MessageEventForPay(int code) {
        this.code = code;
    }
}
