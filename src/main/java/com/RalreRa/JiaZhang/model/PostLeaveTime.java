package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * Request body for revoking leave days: the ids of the days and the order's sku type.
 */
public class PostLeaveTime {
    private List<String> id;
    private String sku_type;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public String getSku_type() {
        return sku_type;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }
}
