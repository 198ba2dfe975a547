package com.RalreRa.JiaZhang.model;

import cn.qqtheme.framework.entity.WheelItem;

/**
 * An id with a display name, shown by a SinglePicker.
 */
public class GoodsCategory implements WheelItem {
    private String id;
    private String name;

    public GoodsCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
