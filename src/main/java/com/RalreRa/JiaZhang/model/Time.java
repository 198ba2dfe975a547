/*
 * Pairs a schedule id with the text shown for its time, both kept as strings.
 */
package com.RalreRa.JiaZhang.model;

public class Time {
    private String schedule_id;
    private String show_time;

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }
}
