/*
 * Describes one day in a week view: numeric week, day and month, their display strings, and the
 * list of ClassArrs for that day.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class WeekDayArr {
    /**
     * The numbers and their text forms are set separately, so week and weekStr, or day and dayStr,
     * can disagree unless the caller sets both. The ints read 0 when unset.
     */
    private int week;
    private int day;
    private int month; // 月份
    private String weekStr;
    private String dayStr;
    private List<ClassArrs> classArrs;

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setClassArrs(List<ClassArrs> classArrs) {
        this.classArrs = classArrs;
    }

    public List<ClassArrs> getClassArrs() {
        return classArrs;
    }
}
