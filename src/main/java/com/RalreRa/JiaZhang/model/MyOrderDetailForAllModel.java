/*
 * Bean for one order's detail: status texts, refund texts, dates, the payable amount and two
 * lists, the goods and the name/value detail rows. TeacherInfoBean is not a field of any class
 * here; it is the shape a caller parses out of a detail row's value text. Amounts and dates are
 * strings stored as received, and nothing in this file parses or checks them.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * Order detail from get_order_info. An order_detail row named "上课老师" holds a TeacherInfoBean as JSON
 * text in its value; one named "上课时间" holds a JSON array of strings.
 */
public class MyOrderDetailForAllModel {
    /**
     * status is a string, so compare it with equals; order_status_text carries its display wording
     * separately.
     */
    private String status;
    private String order_status_text;
    /**
     * Two refund texts kept apart; each is null unless the source supplies it.
     */
    private String refunding_text;
    private String refunding_next_text;
    /**
     * Dates and amount_payable are strings, so convert them before comparing or computing.
     */
    private String effective_date;
    private String sku_title;
    private String amount_payable;
    private String dining_url;
    /**
     * Both lists stay null when absent, so callers must handle null before iterating.
     */
    private List<OrderGoodsBean> order_goods;
    /**
     * Rows keep source order; finding the teacher or time row means scanning by name and matching
     * the exact text.
     */
    private List<OrderDetailBean> order_detail;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getRefunding_text() {
        return refunding_text;
    }

    public void setRefunding_text(String refunding_text) {
        this.refunding_text = refunding_text;
    }

    public String getRefunding_next_text() {
        return refunding_next_text;
    }

    public void setRefunding_next_text(String refunding_next_text) {
        this.refunding_next_text = refunding_next_text;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public String getAmount_payable() {
        return amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        this.amount_payable = amount_payable;
    }

    public String getDining_url() {
        return dining_url;
    }

    public void setDining_url(String dining_url) {
        this.dining_url = dining_url;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * One product line of the order; price stays a string, so summing lines needs parsing first.
     */
    public static class OrderGoodsBean {
        private String cover_img;
        private String title;
        private String price;
        private String sku_id;

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }
    }

    /**
     * A generic label and value pair. The value may itself be JSON text depending on name, so
     * check name before parsing value.
     */
    public static class OrderDetailBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Target type when parsing the JSON text found in a detail row's value; both fields are plain
     * strings that may be null.
     */
    public static class TeacherInfoBean {
        private String teacher_name;
        private String teacher_phone;

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_phone() {
            return teacher_phone;
        }

        public void setTeacher_phone(String teacher_phone) {
            this.teacher_phone = teacher_phone;
        }
    }
}
