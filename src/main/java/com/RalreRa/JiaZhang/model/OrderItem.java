/*
 * Carries one entry of an order list: ids, titles, amounts, status texts and several int flags,
 * each behind a plain getter and setter. Most values, including grade, status and sku_type, are
 * strings here, while OrderDetailsModel holds status, grade and sku_type as ints. Code moving data
 * between the two must therefore convert them and decide what to do with null or non-numeric text.
 * Fields are declared in several places among the accessors; that order has no effect on
 * behaviour.
 */
package com.RalreRa.JiaZhang.model;

public class OrderItem {
    private String class_id;

    /**
     * This getter sits above its field's declaration. Java lets a method use a field declared
     * later in the class, so the order matters only for reading.
     */
    public int getIs_group_buy_confirm() {
        return is_group_buy_confirm;
    }

    public void setIs_group_buy_confirm(int is_group_buy_confirm) {
        this.is_group_buy_confirm = is_group_buy_confirm;
    }

    /**
     * The group-buy flags are primitive ints and hold 0 until set. A 0 therefore cannot be told
     * apart from a value that was never supplied.
     */
    private int is_group_buy_confirm;

    private int is_group_buy;

    private String school_id;
    private String term_title;
    private String class_status_text;
    private String sku_title;
    /**
     * days_list is a single string here, as in OrderDetailsModel; splitting it is the reader's
     * job.
     */
    private String days_list;

    /**
     * school_is_leave and school_is_refund are int flags that read 0 when unset. The class_status
     * next to them is a string, and its text counterpart is class_status_text.
     */
    private int school_is_leave;
    private int school_is_refund;
    private String class_status;

    private String order_id;
    private String created_at;
    private String order_title;
    /**
     * grade is a string here, but OrderDetailsModel stores grade as an int. Copying between them
     * needs Integer parsing and a rule for null or non-numeric text.
     */
    private String grade;
    private String class_num;
    private String amount_payable;
    private String amount_paid;
    private String student_name;
    /**
     * sku_type and status are strings here and ints in OrderDetailsModel. Comparisons against
     * numeric codes must parse first or compare text such as "1".
     */
    private String sku_type;
    private String status;
    private String order_status_text;
    private String class_grade_text;
    /**
     * Stored exactly as given; nothing here checks or builds the address.
     */
    private String cover_img;
    private String period;

    private String school_name;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTerm_title() {
        return term_title;
    }

    public void setTerm_title(String term_title) {
        this.term_title = term_title;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public int getSchool_is_leave() {
        return school_is_leave;
    }

    public int getSchool_is_refund() {
        return school_is_refund;
    }

    public void setSchool_is_refund(int school_is_refund) {
        this.school_is_refund = school_is_refund;
    }

    public void setSchool_is_leave(int school_is_leave) {
        this.school_is_leave = school_is_leave;
    }

    public String getClass_status() {
        return class_status;
    }

    public void setClass_status(String class_status) {
        this.class_status = class_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOrder_title() {
        return order_title;
    }

    public String getGrade() {
        return grade;
    }

    public String getClass_num() {
        return class_num;
    }

    public String getAmount_payable() {
        return amount_payable;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getSku_type() {
        return sku_type;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public String getClass_grade_text() {
        return class_grade_text;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getPeriod() {
        return period;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setClass_num(String class_num) {
        this.class_num = class_num;
    }

    public void setAmount_payable(String amount_payable) {
        this.amount_payable = amount_payable;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public void setClass_grade_text(String class_grade_text) {
        this.class_grade_text = class_grade_text;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    /**
     * Declared near the end beside their accessors; position has no effect. Like the other int
     * flags, these read 0 until set.
     */
    private int is_money;
    private int is_chaban;

    public int getIs_money() {
        return is_money;
    }

    public void setIs_money(int is_money) {
        this.is_money = is_money;
    }

    public int getIs_chaban() {
        return is_chaban;
    }

    public void setIs_chaban(int is_chaban) {
        this.is_chaban = is_chaban;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public String getDays_list() {
        return days_list;
    }

    public void setDays_list(String days_list) {
        this.days_list = days_list;
    }

    public String getClass_status_text() {
        return class_status_text;
    }

    public void setClass_status_text(String class_status_text) {
        this.class_status_text = class_status_text;
    }

    public int getIs_group_buy() {
        return is_group_buy;
    }

    public void setIs_group_buy(int is_group_buy) {
        this.is_group_buy = is_group_buy;
    }
}
