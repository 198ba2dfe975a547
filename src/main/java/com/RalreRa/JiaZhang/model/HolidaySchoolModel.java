/*
 * Bean for a school entry: id, name, logo, street, address and two time strings. Each field is
 * exposed through a getter and setter.
 */
package com.RalreRa.JiaZhang.model;

public class HolidaySchoolModel {
    /**
     * Kept as a string, so ids compare with equals rather than numerically.
     */
    private String school_id;
    private String name;
    /**
     * Holds whatever string it is given; no URL or path check is made.
     */
    private String logo;
    private String street_name;
    /**
     * Both time fields are free text stored as received; nothing here parses or compares them.
     */
    private String service_time;
    private String enroll_time;
    private String address;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getEnroll_time() {
        return enroll_time;
    }

    public void setEnroll_time(String enroll_time) {
        this.enroll_time = enroll_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
