/*
 * Serializable record of one leave application, with every value stored as a String and read and
 * written through a getter and setter pair. Coded values such as status, audit_status and sku_type
 * sit beside text fields such as status_text and sku_type_text, and no method derives one from the
 * other, so a caller that changes a code must also set its text. No method validates or converts
 * any value.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form depends on the class shape; adding or
 * removing a field breaks reading forms written before.
 */
public class LeaveBean implements Serializable {
    private String application_id;
    private String order_id;
    private String leave_type;
    /**
     * leave_days is a String, so a count such as 3 must be parsed before arithmetic.
     */
    private String leave_days;
    /**
     * leave_date_list is one String, not a List; splitting it into dates is left to callers.
     */
    private String leave_date_list;
    private String comment;
    private String audit_status;
    private String created_at;
    private String is_intact;
    private String accden;
    private String status;
    private String status_text;
    private String sku_type;
    private String sku_type_text;

    public String getShow_repeal() {
        return show_repeal;
    }

    public void setShow_repeal(String show_repeal) {
        this.show_repeal = show_repeal;
    }

    /**
     * show_repeal is declared after its accessors; Java field order has no effect on access, so it
     * behaves like the other fields.
     */
    private String show_repeal;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getApplication_id() {
        return application_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSku_type() {
        return sku_type;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }

    public String getSku_type_text() {
        return sku_type_text;
    }

    public void setSku_type_text(String sku_type_text) {
        this.sku_type_text = sku_type_text;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getLeave_days() {
        return leave_days;
    }

    public String getLeave_date_list() {
        return leave_date_list;
    }

    public String getComment() {
        return comment;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIs_intact() {
        return is_intact;
    }

    public String getAccden() {
        return accden;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public void setLeave_days(String leave_days) {
        this.leave_days = leave_days;
    }

    public void setLeave_date_list(String leave_date_list) {
        this.leave_date_list = leave_date_list;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_intact(String is_intact) {
        this.is_intact = is_intact;
    }

    public void setAccden(String accden) {
        this.accden = accden;
    }
}
