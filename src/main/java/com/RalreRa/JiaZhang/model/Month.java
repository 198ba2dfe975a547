/*
 * Three strings for a month, a count and a title, each with a getter and setter.
 */
package com.RalreRa.JiaZhang.model;

public class Month {
    private String month;
    /**
     * num is a string, so callers must parse it before any arithmetic.
     */
    private String num;
    private String title;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
