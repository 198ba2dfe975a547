/*
 * Holds one order's details as a mutable bean, with a getter and setter for each field and no
 * logic of its own. It imports Gson's SerializedName, so the field names serve as the JSON keys
 * Gson reads and writes. The one exception is classNumber, which maps to the key "class", since a
 * Java field cannot be named class. Amount- and date-named fields are plain strings, so any
 * arithmetic or date parsing is left to the caller.
 */
package com.RalreRa.JiaZhang.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsModel {
    /**
     * Gson binds the key "class" to this field. Renaming classNumber is harmless for JSON, but
     * dropping the annotation would make Gson look for a key "classNumber" instead.
     */
    @SerializedName("class")
    private int classNumber;
    /**
     * Kept as text rather than a number, so comparing or summing amounts needs parsing by the
     * caller. The caller must also handle null, which is what Gson leaves when the key is absent.
     */
    private String amount_payable;
    private String amount_paid;
    private int sku_type;
    private String student_id;
    private String class_id;
    private String student_name;
    private String sku_id;
    private String school_id;
    /**
     * Primitive ints such as this one stay 0 when the JSON lacks the key. A 0 here therefore
     * cannot be told apart from a missing value.
     */
    private int days_count;
    private String class_grade_text;
    private String order_status_text;
    private String order_title;
    private int status;
    private int grade;
    private String term_id;
    private String school_name;
    private String order_id;
    private String created_at;
    /**
     * days_list is one string, not a list, so any splitting into separate days falls to whoever
     * reads it.
     */
    private String days_list;
    /**
     * With no annotation, Gson binds this field to the camel-case key "isOrder", while its
     * accessors are named isOrder() and setOrder(). As a boolean it reads false when the key is
     * absent.
     */
    private boolean isOrder;

    /**
     * A string like the other amounts, and null if the response omits it.
     */
    private String hosting_price;

    public String getHosting_price() {
        return hosting_price;
    }

    public void setHosting_price(String hosting_price) {
        this.hosting_price = hosting_price;
    }

    public boolean isOrder() {
        return isOrder;
    }
    public void setOrder(boolean order) {
        isOrder = order;
    }
    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDays_list() {
        return days_list;
    }

    public void setDays_list(String days_list) {
        this.days_list = days_list;
    }

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * getClassX and setClassX read and write classNumber, the field Gson fills from "class". The
     * accessor name matches neither the field nor the key, so search by field when tracing uses.
     */
    public int getClassX() {
        return classNumber;
    }

    public void setClassX(int classNumber) {
        this.classNumber = classNumber;
    }

    public String getAmount_payable() {
        return amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        this.amount_payable = amount_payable;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public int getSku_type() {
        return sku_type;
    }

    public void setSku_type(int sku_type) {
        this.sku_type = sku_type;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public int getDays_count() {
        return days_count;
    }

    public void setDays_count(int days_count) {
        this.days_count = days_count;
    }

    public String getClass_grade_text() {
        return class_grade_text;
    }

    public void setClass_grade_text(String class_grade_text) {
        this.class_grade_text = class_grade_text;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

}
