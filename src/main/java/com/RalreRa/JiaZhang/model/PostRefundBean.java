/*
 * Request body for a refund, holding order id, SKU type, comment, attachments, one schedule id, an
 * application id, and refund tag and repair details. refund_tag_id and is_repair are boxed
 * Integers, so unlike an int they stay null until set. Unboxing either one while it is null throws
 * NullPointerException.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class PostRefundBean {

    private List<String> attachment;
    private String order_id;
    private String sku_type;
    private String comment;
    /**
     * A single string here, while PostLeaveBean.schedule_id is a list of strings.
     */
    private String schedule_id;
    private Integer refund_tag_id;
    /**
     * is_repair sits beside the string repair_class. As an Integer it has three states for a
     * reader: null, 0 and any other value.
     */
    private Integer is_repair;
    private String application_id;
    private String repair_class;

    /**
     * Returns the boxed value. Writing int x = getIs_repair() throws NullPointerException if it
     * was never set.
     */
    public Integer getIs_repair() {
        return is_repair;
    }

    public void setIs_repair(Integer is_repair) {
        this.is_repair = is_repair;
    }

    public String getRepair_class() {
        return repair_class;
    }

    public void setRepair_class(String repair_class) {
        this.repair_class = repair_class;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getSchedule_id() {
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


    public void setSchedule_id(String schedule_id) {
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


    public Integer getRefund_tag_id() {
        return refund_tag_id;
    }

    /**
     * Passing the int from RefundType.RefundTag.getRefund_tag_id() autoboxes it, so a value set
     * that way is never null.
     */
    public void setRefund_tag_id(Integer refund_tag_id) {
        this.refund_tag_id = refund_tag_id;
    }
}
