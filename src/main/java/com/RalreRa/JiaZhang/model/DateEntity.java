package com.RalreRa.JiaZhang.model;

/**
 * One cell of the calendar grid. type 1 is a blank cell before the first day, 0 a choosable day,
 * 4 a day that cannot be chosen, 8 a chosen day. zhou is the week day, 1 (Monday) to 7.
 */
public class DateEntity {
    private int date;
    private String desc;
    private int type;
    private int zhou;
    private int is_extra;
    private double price;
    private int parentPos;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getZhou() {
        return zhou;
    }

    public void setZhou(int zhou) {
        this.zhou = zhou;
    }

    public int getIs_extra() {
        return is_extra;
    }

    public void setIs_extra(int is_extra) {
        this.is_extra = is_extra;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
