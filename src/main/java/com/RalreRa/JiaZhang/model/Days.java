/*
 * Describes one schedule day with display strings, attendance values, a selection flag and a list
 * of Time entries, each behind a getter and setter. The int fields read 0 and the object fields
 * null until set; the boolean isCheck starts false.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class Days {
    private String schedule_id;
    private String show_date;
    private String show_time;
    private String week;
    private String date;
    private String attendance;
    private String attendance_text;
    /**
     * Selection flag exposed as isCheck() and setCheck(boolean) rather than get/set names; its
     * explicit false only restates the Java default.
     */
    private boolean isCheck = false;
    private int day_class_count;
    private int is_special_leave;
    /**
     * Null until setTime; getTime returns this same list reference, so changes through it alter
     * the day's list.
     */
    private List<Time> time;

    public int getIs_special_leave() {
        return is_special_leave;
    }

    public void setIs_special_leave(int is_special_leave) {
        this.is_special_leave = is_special_leave;
    }

    public int getDay_class_count() {
        return day_class_count;
    }

    public void setDay_class_count(int day_class_count) {
        this.day_class_count = day_class_count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setAttendance_text(String attendance_text) {
        this.attendance_text = attendance_text;
    }

    public String getDate() {
        return date;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getAttendance_text() {
        return attendance_text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the field directly; nothing else in the class reacts to the change.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getShow_date() {
        return show_date;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getWeek() {
        return week;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<Time> getTime() {
        return time;
    }

    public void setTime(List<Time> time) {
        this.time = time;
    }
}
