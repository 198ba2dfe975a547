/*
 * Holds the data of one course class as plain fields, each read and written through its own getter
 * and setter pair with no checks or conversions. Most values, including counts, price, hours and
 * dates, are kept as Strings, so any arithmetic or ordering needs parsing by the caller; is_buy,
 * is_hols and status are ints and read 0 until set. No method relates one field to another, so for
 * example is_full is stored as given and is not derived from join_number and max_students.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class CourseList {
    private String class_id;
    private String class_name;
    private String plan_id;
    /**
     * start_date and end_date are free-form Strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String start_date;
    private String end_date;
    private String min_grade;
    private String max_grade;
    /**
     * max_students and join_number are Strings, so comparing them, for example 30 against 28,
     * needs integer parsing first, and a non-numeric value would make that parse throw.
     */
    private String max_students;
    private String join_number;
    private String is_full;
    private String is_heat;
    private String cover_img;
    private String enroll_start;
    private String enroll_end;
    /**
     * price is a String as set; no currency handling or rounding happens in this class.
     */
    private String price;
    private String hours_total;
    private String is_end;
    private String is_want;
    /**
     * is_buy, is_hols and status are ints, unlike the String flags above, so an object whose
     * setters were never called reports 0 for them but null for the String fields.
     */
    private int is_buy;
    private int is_hols;
    private String class_status_text;
    private int status;
    private  String  grade_text;
    /**
     * Null until setCourse_datetime is called.
     */
    private List<String> course_datetime;

    public String getGrade_text() {
        return grade_text;
    }

    public void setGrade_text(String grade_text) {
        this.grade_text = grade_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClass_status_text() {
        return class_status_text;
    }

    public void setClass_status_text(String class_status_text) {
        this.class_status_text = class_status_text;
    }

    public int getIs_hols() {
        return is_hols;
    }

    public void setIs_hols(int is_hols) {
        this.is_hols = is_hols;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getHours_total() {
        return hours_total;
    }

    public String getIs_want() {
        return is_want;
    }

    public String getPrice() {
        return price;
    }

    public void setHours_total(String hours_total) {
        this.hours_total = hours_total;
    }

    public void setIs_want(String is_want) {
        this.is_want = is_want;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getMin_grade() {
        return min_grade;
    }

    public String getMax_grade() {
        return max_grade;
    }

    public String getMax_students() {
        return max_students;
    }

    public String getJoin_number() {
        return join_number;
    }

    public String getIs_full() {
        return is_full;
    }

    public String getIs_heat() {
        return is_heat;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getEnroll_start() {
        return enroll_start;
    }

    public String getEnroll_end() {
        return enroll_end;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setMin_grade(String min_grade) {
        this.min_grade = min_grade;
    }

    public void setMax_grade(String max_grade) {
        this.max_grade = max_grade;
    }

    public void setMax_students(String max_students) {
        this.max_students = max_students;
    }

    public void setJoin_number(String join_number) {
        this.join_number = join_number;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public void setIs_heat(String is_heat) {
        this.is_heat = is_heat;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setEnroll_start(String enroll_start) {
        this.enroll_start = enroll_start;
    }

    public void setEnroll_end(String enroll_end) {
        this.enroll_end = enroll_end;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this object's list as well.
     */
    public List<String> getCourse_datetime() {
        return course_datetime;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes to that list show
     * through getCourse_datetime.
     */
    public void setCourse_datetime(List<String> course_datetime) {
        this.course_datetime = course_datetime;
    }
}
