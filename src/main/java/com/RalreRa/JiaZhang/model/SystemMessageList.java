/*
 * Holds one system message: id, text, type, business id, send time and system type, plus class
 * date and time, two attendance type texts, a title, a url and an inscription. Every field is a
 * String with a plain getter and setter. Each stays null until its setter runs, and nothing is
 * parsed or checked here.
 */
package com.RalreRa.JiaZhang.model;

public class SystemMessageList {
    private String message_id;
    private String message;
    private String type;
    /**
     * business_id is a separate string from message_id, and nothing in this class ties it to type
     * or system_type.
     */
    private String business_id;
    /**
     * sent_at, class_date and class_time are kept as raw text. This class parses none of them, so
     * any date or time logic must work on the strings.
     */
    private String sent_at;
    private String system_type;
    private String class_date;
    private String class_time;
    /**
     * There are two independent attendance type texts, this one and origin_att_type_text. Setting
     * one leaves the other untouched.
     */
    private String att_type_text;
    private String origin_att_type_text;

    private String system_message_title;


    private String url;
    private String inscribe;

    public String getSystem_message_title() {
        return system_message_title;
    }

    public void setSystem_message_title(String system_message_title) {
        this.system_message_title = system_message_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInscribe() {
        return inscribe;
    }

    public void setInscribe(String inscribe) {
        this.inscribe = inscribe;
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

    public String getSystem_type() {
        return system_type;
    }

    public String getClass_date() {
        return class_date;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getAtt_type_text() {
        return att_type_text;
    }

    public String getOrigin_att_type_text() {
        return origin_att_type_text;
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

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public void setClass_date(String class_date) {
        this.class_date = class_date;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public void setAtt_type_text(String att_type_text) {
        this.att_type_text = att_type_text;
    }

    public void setOrigin_att_type_text(String origin_att_type_text) {
        this.origin_att_type_text = origin_att_type_text;
    }
}
