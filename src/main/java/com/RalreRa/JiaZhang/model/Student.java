/*
 * Carries one student's profile: identity, account type and gender, plus the region, street,
 * school, grade and class the student belongs to, each as an id and a name. Every value is held as
 * a String, and each field has a plain getter and setter with no checks or conversions. It is
 * Serializable, so a whole object can be written out or passed along as one piece.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and copies serialized before the change
 * will no longer read back.
 */
public class Student implements Serializable {
//    "student_id" => 学员id
//            "name" => 学员姓名
//            "idcard" => 学员身份证号
//            "type" => 学员账户类型
//            "gender" => 学员性别
//            "region_id" => 区域id
//            "region_name" => 区域名字
//            "street_id" => 街道id
//            "street_name" => 街道名字
//            "school_id" => 学校id
//            "school_name" => 学校名字
//            "grade_id" => 年级id
//            "grade_name" => 年级名字
//            "class_id" => 班级id
//            "class_name" => 班级名字
//            "is_default" => 是否默认

    private String student_id;
    private String name;
    private String idcard;
    /**
     * Account type is kept as raw text, and this class gives it no fixed set of values.
     */
    private String type;
    private String gender;
    private String region_id;
    private String region_name;
    private String street_id;
    private String street_name;
    private String school_id;
    private String school_name;
    /**
     * Ids and names come in pairs for region, street, school, grade and class. Setting one half
     * never updates the other, so both must be set together to stay consistent.
     */
    private String grade_id;
    private String grade_name;
    private String class_id;
    private String class_name;
    /**
     * Held as a String like every field here, so any yes/no meaning has to be read from its text.
     * It is null until set.
     */
    private String is_default;

    /**
     * Not among the keys listed above. It is a separate slot from school_name, and nothing in this
     * class keeps the two in step.
     */
    private String old_school_name;


    public String getGender() {
        return gender;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getStreet_name() {
        return street_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getStreet_id() {
        return street_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getOld_school_name() {
        return old_school_name;
    }

    public void setOld_school_name(String old_school_name) {
        this.old_school_name = old_school_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
