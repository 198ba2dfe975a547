/*
 * Holds one message record as strings with getters and setters. It covers the message's id, text,
 * type, business id and sent time, plus the class it refers to: date, name, start and end times,
 * class time, teacher name and phone, and attendance text. A list of messages is a List of these
 * objects. Nothing is parsed or checked, so formatting of times and dates is left to whoever reads
 * them.
 */
package com.RalreRa.JiaZhang.model;

public class RemarkMessageList {

    /**
     * The class defines no equals of its own, so telling two records apart means comparing these
     * id strings directly.
     */
    private String message_id;

    private String student_name;

    private String message;
    /**
     * A string, so branches on it must compare text values with equals.
     */
    private String type;
    private String business_id;
    /**
     * sent_at and the date and time fields below stay unparsed. Sorting by them compares text, not
     * time, unless the caller parses them first.
     */
    private String sent_at;
    private String class_date;
    private String class_name;
    private String start_time;
    private String end_time;
    private String teacher_name;
    /**
     * Plain text with no format check.
     */
    private String teacher_phone;
    private String class_time;
    /**
     * Display text only; nothing here maps it to or from a code.
     */
    private String att_type_text;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getSent_at() {
        return sent_at;
    }

    public String getClass_date() {
        return class_date;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_phone() {
        return teacher_phone;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getAtt_type_text() {
        return att_type_text;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setSent_at(String sent_at) {
        this.sent_at = sent_at;
    }

    public void setClass_date(String class_date) {
        this.class_date = class_date;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeacher_phone(String teacher_phone) {
        this.teacher_phone = teacher_phone;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public void setAtt_type_text(String att_type_text) {
        this.att_type_text = att_type_text;
    }
}
