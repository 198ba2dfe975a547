/*
 * A title with an ArrayList of OrderItem. The field is typed ArrayList, so the setter accepts only
 * an ArrayList, not a plain List.
 */
package com.RalreRa.JiaZhang.model;

import java.util.ArrayList;

public class OrderList {
    private String title;
    private ArrayList<OrderItem> orderList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<OrderItem> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderItem> orderList) {
        this.orderList = orderList;
    }
}
