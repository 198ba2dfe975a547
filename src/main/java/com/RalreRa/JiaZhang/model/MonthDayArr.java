package com.RalreRa.JiaZhang.model;

/**
 * One day of the month view of the class schedule (SchedulData.monthDayArr).
 */
public class MonthDayArr {
}
