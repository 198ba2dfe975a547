/*
 * Pairs a month count with its text. month is a boxed Integer, so it can be null. Setters return
 * this, as in new RefundRule().setMonth(3).setText(t).
 */
package com.RalreRa.JiaZhang.model;

public class RefundRule {

    private Integer month;
    private String text;

    public Integer getMonth() {
        return month;
    }

    public RefundRule setMonth(Integer month) {
        this.month = month;
        return this;
    }

    public String getText() {
        return text;
    }

    public RefundRule setText(String text) {
        this.text = text;
        return this;
    }
}
