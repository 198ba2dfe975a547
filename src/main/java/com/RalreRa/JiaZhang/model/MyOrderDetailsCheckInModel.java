package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * A name with a list of MyOrderDays, each a month string and its days; the list may be null.
 */
public class MyOrderDetailsCheckInModel {
    private String name;
    private List<MyOrderDays> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MyOrderDays> getList() {
        return list;
    }

    public void setList(List<MyOrderDays> list) {
        this.list = list;
    }
}
