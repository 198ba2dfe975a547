package com.RalreRa.JiaZhang.model;

/**
 * One day of the term view of the class schedule (SchedulData.termDayArr).
 */
public class TermDayArr {
}
