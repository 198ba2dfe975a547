/*
 * Request body for a leave application, holding the order and its SKU type, a comment, a leave
 * type and an application id. It also holds lists of schedule ids and attachments. There are
 * getters and setters only, with no checking, so the caller decides which fields must be present.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class PostLeaveBean {

    /**
     * order_id : string
     * sku_type : string
     * comment : string
     * schedule_id : ["string"]
     * leave_type : string
     */
    private String leave_type;
    /**
     * A list of strings held by reference; the setter keeps the caller's list itself, so later
     * edits to that list show here.
     */
    private List<String> attachment;
    private String order_id;
    private String sku_type;
    private String comment;
    /**
     * A list, so one leave request can name several schedules. PostRefundBean instead holds a
     * single schedule_id string.
     */
    private List<String> schedule_id;
    /**
     * Not in the key list above, but set and read through its own accessor pair like the others.
     */
    private String application_id;

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public List<String> getSchedule_id() {
        return schedule_id;
    }

    public String getComment() {
        return comment;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSku_type() {
        return sku_type;
    }


    public void setSchedule_id(List<String> schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }
    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public List<String> getAttachment() {
        return attachment;
    }
}
