package com.RalreRa.JiaZhang.message;

/**
 * Posted when an order was cancelled or a refund was applied for, so the order lists reload.
 */
public class MessageEventForCancelOrder {
    String order_id;

    public MessageEventForCancelOrder(String order_id) {
        this.order_id = order_id;
    }
}
