/*
 * Serializable sku record with id, name, total, price and total days, each behind a getter and
 * setter; unlike Dining it has no sku_url.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

public class Noon implements Serializable {
    private String sku_id;
    private String sku_name;
    /**
     * sku_total is a float and sku_price a String, so combining them needs the price parsed first;
     * with no serialVersionUID declared, changing these fields alters the serialized form.
     */
    private float sku_total;
    private String sku_price;
    private String sku_total_days;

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



    public float getSku_total() {
        return sku_total;
    }



    public String getSku_price() {
        return sku_price;
    }



    public String getSku_total_days() {
        return sku_total_days;
    }

    public void setSku_total(float sku_total) {
        this.sku_total = sku_total;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public void setSku_total_days(String sku_total_days) {
        this.sku_total_days = sku_total_days;
    }
}
