/*
 * Serializable holder for one sku record with id, name, total, price, total days and sku_url, each
 * behind a getter and setter.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing a field makes earlier serialized forms unreadable.
 */
public class Dining implements Serializable {
    private String sku_id;
    private String sku_name;
    /**
     * sku_total is a float while sku_price is a String, so multiplying or comparing them needs the
     * price parsed first.
     */
    private float sku_total;
    private String sku_price;
    private String sku_total_days;
    private String sku_url;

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

    public void setSku_total(float sku_total) {
        this.sku_total = sku_total;
    }

    public float getSku_total() {
        return sku_total;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_total_days(String sku_total_days) {
        this.sku_total_days = sku_total_days;
    }

    public String getSku_total_days() {
        return sku_total_days;
    }

    public void setSku_url(String sku_url) {
        this.sku_url = sku_url;
    }

    public String getSku_url() {
        return sku_url;
    }
}
