/*
 * Holds one day's timetable: the day and a week label as strings, plus the list of ScheduleItem
 * entries for that day.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * 当天的课程表
 */

public class Schedule {
    private String day;
    private String week_text;
    /**
     * Null until set, and the setter stores the given list itself rather than a copy, so the
     * caller and this object share one list.
     */
    private List<ScheduleItem> trust_course_list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek_text() {
        return week_text;
    }

    public void setWeek_text(String week_text) {
        this.week_text = week_text;
    }

    public List<ScheduleItem> getTrust_course_list() {
        return trust_course_list;
    }

    public void setTrust_course_list(List<ScheduleItem> trust_course_list) {
        this.trust_course_list = trust_course_list;
    }


}
