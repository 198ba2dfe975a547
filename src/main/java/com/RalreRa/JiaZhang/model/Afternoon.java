/*
 * Serializable holder for ten string values describing one sku entry, each exposed through a plain
 * getter and setter with no validation.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization. Every field is a
 * String, which is itself serializable.
 */
public class Afternoon implements Serializable {
    private String sku_id;
    private String sku_name;
    /**
     * Day counts are text, so any comparison or sum needs parsing by the caller.
     */
    private String sku_total_days;
    /**
     * Stored separately and never derived from sku_total_days here. Each must be set on its own.
     */
    private String sku_old_total_days;
    /**
     * The price stays a string, for example "120.00", so arithmetic needs explicit conversion and
     * null handling.
     */
    private String sku_price;
    private String date_section;
    private String sku_total;
    private String comment;
    /**
     * Kept apart from sku_id; neither setter touches the other field.
     */
    private String school_sku_id;

    private String remarks;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_total_days(String sku_total_days) {
        this.sku_total_days = sku_total_days;
    }

    public String getSku_total_days() {
        return sku_total_days;
    }

    public void setSku_old_total_days(String sku_old_total_days) {
        this.sku_old_total_days = sku_old_total_days;
    }

    public String getSku_old_total_days() {
        return sku_old_total_days;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setDate_section(String date_section) {
        this.date_section = date_section;
    }

    public String getDate_section() {
        return date_section;
    }

    public void setSku_total(String sku_total) {
        this.sku_total = sku_total;
    }

    public String getSku_total() {
        return sku_total;
    }

    public void setSchool_sku_id(String school_sku_id) {
        this.school_sku_id = school_sku_id;
    }

    public String getSchool_sku_id() {
        return school_sku_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
