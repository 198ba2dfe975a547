package com.RalreRa.JiaZhang.model;

/**
 * A month of the order's class days that leave can be asked for ({month, days}).
 */
public class LeaveDate extends MyOrderDays {
}
