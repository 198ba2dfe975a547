/*
 * Holds five strings for one class entry, created empty by the no-argument constructor and filled
 * through setters.
 */
package com.RalreRa.JiaZhang.model;

public class ChildClass {
    private String class_name;
    private String teaching;
    private String class_id;

    /**
     * Every field starts null until its setter runs, so getters may return null.
     */
    public ChildClass() {

    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setTeaching(String teaching) {
        this.teaching = teaching;
    }

    public String getTeaching() {
        return teaching;
    }

    public void setClass_grade_text(String class_grade_text) {
        this.class_grade_text = class_grade_text;
    }

    public String getClass_grade_text() {
        return class_grade_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    /**
     * Declared after the accessors that use them; the position does not change behaviour.
     */
    private String class_grade_text;
    private String order_status_text;


}
