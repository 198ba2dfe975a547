/*
 * Collects a child's details for sending, with a plain getter and setter for each field. Every
 * field is a String, including the region, street, school, grade and class ids. Nothing is
 * validated or required here, so null or empty checks must happen before the object is filled or
 * sent.
 */
package com.RalreRa.JiaZhang.model;

public class PostChildInfo {

    private String name;
    private String class_id;
    private String grade_id;
    private String gender;
    /**
     * Like region_id, this is a string, so ids taken from RegionArr, which also uses string ids,
     * can be copied over without conversion.
     */
    private String street_id;
    private String school_id;
    /**
     * Stored exactly as passed, with no format or length check.
     */
    private String idcard;
    private String region_id;

    public String getName() {
        return name;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getGender() {
        return gender;
    }

    public String getStreet_id() {
        return street_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }
}
