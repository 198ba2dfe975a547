/*
 * Holds an order's class id, address, activity date, and start and end dates as strings, plus an
 * intro list of maps.
 */
package com.RalreRa.JiaZhang.model;

import java.util.ArrayList;
import java.util.HashMap;

public class YanxueOrder {
    private String class_id;
    private String address;
    /**
     * Dates are plain strings; nothing here parses them or checks that start_date comes before
     * end_date.
     */
    private String activity_date;
    private String start_date;
    private String end_date;

    public ArrayList<HashMap> getIntro() {
        return intro;
    }

    public void setIntro(ArrayList<HashMap> intro) {
        this.intro = intro;
    }

    /**
     * Uses raw HashMap, so keys and values are untyped Objects and each reader must cast them. The
     * getter returns this same list, not a copy.
     */
    private ArrayList<HashMap> intro;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
