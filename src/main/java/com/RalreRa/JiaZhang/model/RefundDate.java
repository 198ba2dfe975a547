package com.RalreRa.JiaZhang.model;

/**
 * A month of the order's class days a refund can start from ({month, days}).
 */
public class RefundDate extends MyOrderDays {
}
