/*
 * Groups the schools of one street: the street's id and name as strings, and the list of SchoolArr
 * entries under it.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class StreetArr {
    private String street_id;
    private String street_name;
    /**
     * The setter keeps the given list reference and the getter returns that same list, so a change
     * made through either is seen by every holder.
     */
    private List<SchoolArr> schoolArr;

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setSchoolArr(List<SchoolArr> schoolArr) {
        this.schoolArr = schoolArr;
    }

    public List<SchoolArr> getSchoolArr() {
        return schoolArr;
    }
}
