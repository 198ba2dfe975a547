/*
 * Describes one product entry with a name, totals, total days, units and a cover image, all as
 * strings, each with a getter and setter. It implements Serializable, and since every field is a
 * String, instances serialize without further work.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

public class ProductList implements Serializable {

    private String sku_name;
    /**
     * sku_total and sku_total_days are text, so counts or sums need parsing. Each is null when
     * unset.
     */
    private String sku_total;
    private String cover_img;
    private String sku_total_days;
    private String sku_units;

    public String getSku_total_days() {
        return sku_total_days;
    }

    public String getSku_units() {
        return sku_units;
    }

    public void setSku_total_days(String sku_total_days) {
        this.sku_total_days = sku_total_days;
    }

    public void setSku_units(String sku_units) {
        this.sku_units = sku_units;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_total() {
        return sku_total;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSku_total(String sku_total) {
        this.sku_total = sku_total;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
}
