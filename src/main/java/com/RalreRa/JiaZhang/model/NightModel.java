/*
 * Holds one record of nine values, eight Strings and the isOrder flag, set together by the only
 * constructor and then readable either directly, since every field is public, or through the
 * getters and setters.
 */
package com.RalreRa.JiaZhang.model;

public class NightModel {

    public String day;
    /**
     * danjia and zjprice are Strings, so any sum or comparison of amounts needs parsing first.
     */
    public String danjia;
    public String dingdan_no;
    public String xdtime;
    public String schoolname;
    public String student_name;
    public String fuwu;
    public String zjprice;
    /**
     * Accessed as isOrder() and setOrder(boolean), not getIsOrder.
     */
    public boolean isOrder;

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getDingdan_no() {
        return dingdan_no;
    }

    public void setDingdan_no(String dingdan_no) {
        this.dingdan_no = dingdan_no;
    }

    public String getXdtime() {
        return xdtime;
    }

    public void setXdtime(String xdtime) {
        this.xdtime = xdtime;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getFuwu() {
        return fuwu;
    }

    public void setFuwu(String fuwu) {
        this.fuwu = fuwu;
    }

    public String getZjprice() {
        return zjprice;
    }

    public void setZjprice(String zjprice) {
        this.zjprice = zjprice;
    }

    /**
     * Assigns each argument to the field of the same name in order; since the first eight
     * parameters are all Strings, swapping two of them still compiles and silently stores values
     * in the wrong fields.
     */
    public NightModel(String day, String danjia, String dingdan_no, String xdtime, String schoolname, String student_name, String fuwu, String zjprice, boolean isOrder) {
        this.day = day;
        this.danjia = danjia;
        this.dingdan_no = dingdan_no;
        this.xdtime = xdtime;
        this.schoolname = schoolname;
        this.student_name = student_name;
        this.fuwu = fuwu;
        this.zjprice = zjprice;
        this.isOrder = isOrder;
    }
}
