/*
 * Represents one student row in an attendance list: id, name, seat number, status, first contact's
 * name and phone, attendance type text and id, and the capital letter the row is indexed under,
 * plus a letter-group flag.
 */
package com.RalreRa.JiaZhang.model;

public class StudentsList {
    private String student_id;
    private String student_name;
    private int place;    // 学号
    /**
     * Being an int, status reads 0 when never set, so an unset value looks the same as an explicit
     * 0. The same holds for place and attandance_type_id.
     */
    private int status;    // 接借状态
    private String contact1_name;  // 代表家长姓名
    private String contact1_phone;
    private String attandance_type;   // 接借因类
    private String capital_letter;  // 字母 用于 索引
    private int attandance_type_id; // 考勤编号id
    /**
     * Declared as a Boolean object but initialised to false, so getLetter() returns false, not
     * null, until setLetter is called. Passing null to setLetter would make it null.
     */
    private Boolean isLetter = false;  // 是否 是新的 首字母

    public int getAttandance_type_id() {
        return attandance_type_id;
    }

    public void setAttandance_type_id(int attandance_type_id) {
        this.attandance_type_id = attandance_type_id;
    }

    /**
     * The accessors are named getLetter/setLetter rather than after the isLetter field, so a
     * bean-based mapper sees a property called letter.
     */
    public Boolean getLetter() {
        return isLetter;
    }

    public void setLetter(Boolean letter) {
        isLetter = letter;
    }

    public void setCapital_letter(String capital_letter) {
        this.capital_letter = capital_letter;
    }

    public String getCapital_letter() {
        return capital_letter;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getPlace() {
        return place;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setContact1_phone(String contact1_phone) {
        this.contact1_phone = contact1_phone;
    }

    public String getContact1_phone() {
        return contact1_phone;
    }

    public void setContact1_name(String contact1_name) {
        this.contact1_name = contact1_name;
    }

    public String getContact1_name() {
        return contact1_name;
    }

    public void setAttandance_type(String attandance_type) {
        this.attandance_type = attandance_type;
    }

    public String getAttandance_type() {
        return attandance_type;
    }
}
