/*
 * Describes one trusteeship or dining offer: open, active and sale flags, enrolment status and
 * window, sku type, total days, date range text, name, sku id, two prices and fee text. Integers
 * flag states, longs hold the enrolment start and end, and prices stay as strings. Each field has
 * a plain getter and setter, and nothing is checked or derived here.
 */
package com.RalreRa.JiaZhang.model;

public class TrusteeshipOrNutritionModel {
    /**
     * The int fields (active, enroll_status, is_open, on_sale, sku_type, total_days) default to 0
     * when unset, so an absent value cannot be told apart from an explicit 0.
     */
    private int active;
    private int enroll_status;
    private int is_open;
    private int on_sale;
    private int sku_type;
    private int total_days;
    /**
     * enroll_start and enroll_end are longs, wide enough for timestamp-sized values. This class
     * fixes no unit for them, and no check keeps the start before the end.
     */
    private long enroll_end;
    private long enroll_start;
    private String date_section;
    /**
     * enroll_status_text sits beside the numeric enroll_status, but the two are set independently
     * and can disagree.
     */
    private String enroll_status_text;
    private String hosting_name;
    private String school_sku_id;
    /**
     * Prices are held as strings, so no rounding or arithmetic happens here, and any sum must
     * parse them first.
     */
    private String dining_price;
    private String hosting_price;
    /**
     * enroll_time is text separate from the numeric enroll_start and enroll_end, and setting one
     * does not update the others.
     */
    private String enroll_time;
    private String fee_text;

    public String getFee_text() {
        return fee_text;
    }

    public void setFee_text(String fee_text) {
        this.fee_text = fee_text;
    }

    public String getEnroll_time() {
        return enroll_time;
    }

    public void setEnroll_time(String enroll_time) {
        this.enroll_time = enroll_time;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getDate_section() {
        return date_section;
    }

    public void setDate_section(String date_section) {
        this.date_section = date_section;
    }

    public int getSku_type() {
        return sku_type;
    }

    public void setSku_type(int sku_type) {
        this.sku_type = sku_type;
    }

    public long getEnroll_end() {
        return enroll_end;
    }

    public void setEnroll_end(long enroll_end) {
        this.enroll_end = enroll_end;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getEnroll_status_text() {
        return enroll_status_text;
    }

    public void setEnroll_status_text(String enroll_status_text) {
        this.enroll_status_text = enroll_status_text;
    }

    public String getSchool_sku_id() {
        return school_sku_id;
    }

    public void setSchool_sku_id(String school_sku_id) {
        this.school_sku_id = school_sku_id;
    }

    public long getEnroll_start() {
        return enroll_start;
    }

    public void setEnroll_start(long enroll_start) {
        this.enroll_start = enroll_start;
    }

    public String getHosting_price() {
        return hosting_price;
    }

    public void setHosting_price(String hosting_price) {
        this.hosting_price = hosting_price;
    }

    public String getDining_price() {
        return dining_price;
    }

    public void setDining_price(String dining_price) {
        this.dining_price = dining_price;
    }

    public int getEnroll_status() {
        return enroll_status;
    }

    public void setEnroll_status(int enroll_status) {
        this.enroll_status = enroll_status;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(int on_sale) {
        this.on_sale = on_sale;
    }

    public String getHosting_name() {
        return hosting_name;
    }

    public void setHosting_name(String hosting_name) {
        this.hosting_name = hosting_name;
    }

    public int getTotal_days() {
        return total_days;
    }

    public void setTotal_days(int total_days) {
        this.total_days = total_days;
    }

}
