/*
 * Paged result bean. data holds one page of leave applications, and meta holds paging information.
 * The only paging field kept is last_page, so a page counter compared against it is the one way
 * this bean tells where the list ends. NewLeaveBean carries one application's fields as strings,
 * ints or string lists.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of get_leaves_new: the leave applications and, in meta, the last page number.
 * leave_type 5 is private leave, 6 public, 7 sick. NewLeaveBean is passed on as a Serializable
 * extra.
 */
public class NewLeaveModel {
    /**
     * Null when the source omits it, so an empty page and a missing list are different cases here.
     */
    private List<NewLeaveBean> data;
    private Meta meta;

    public List<NewLeaveBean> getData() {
        return data;
    }

    public void setData(List<NewLeaveBean> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Holds only last_page; as an int it reads 0 when absent.
     */
    public static class Meta {
        private int last_page;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
    }

    /**
     * Serializable so it can travel as an extra. Every field value must therefore be serializable
     * too, and a new field of a non-serializable type would break passing it on.
     */
    public static class NewLeaveBean implements Serializable {
        private String application_id;
        /**
         * sku_type is an int here, but PostLeaveTime sends sku_type as a string, so convert it
         * when building a revoke request.
         */
        private int sku_type;
        private String sku_type_text;
        /**
         * The int flags default to 0 when absent; is_intact and show_repeal store whatever number
         * is sent, unchecked.
         */
        private int is_intact;
        /**
         * Codes follow the class comment; any other number is stored unchanged.
         */
        private int leave_type;
        /**
         * status and status_text are separate, so the display text need not be derived from the
         * number.
         */
        private int status;
        private String status_text;
        private String reason;
        private String order_title;
        private String school_name;
        private String student_name;
        private String grade_class;
        private String comment;
        /**
         * A string that nothing here parses.
         */
        private String created_at;
        /**
         * Each entry is one leave date as text; the list is null if absent.
         */
        private List<String> leave_date_list;
        private int show_repeal;
        /**
         * The day counts are strings, so parse them before arithmetic: joining "2" and "1" as
         * strings gives "21", not 3.
         */
        private String leave_count_days;
        private String obsolete_count_days;
        /**
         * Entries are strings; the list is null when the source gives none.
         */
        private List<String> attachment_arr;

        public String getApplication_id() {
            return application_id;
        }

        public void setApplication_id(String application_id) {
            this.application_id = application_id;
        }

        public int getSku_type() {
            return sku_type;
        }

        public void setSku_type(int sku_type) {
            this.sku_type = sku_type;
        }

        public String getSku_type_text() {
            return sku_type_text;
        }

        public void setSku_type_text(String sku_type_text) {
            this.sku_type_text = sku_type_text;
        }

        public int getIs_intact() {
            return is_intact;
        }

        public void setIs_intact(int is_intact) {
            this.is_intact = is_intact;
        }

        public int getLeave_type() {
            return leave_type;
        }

        public void setLeave_type(int leave_type) {
            this.leave_type = leave_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getGrade_class() {
            return grade_class;
        }

        public void setGrade_class(String grade_class) {
            this.grade_class = grade_class;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public List<String> getLeave_date_list() {
            return leave_date_list;
        }

        public void setLeave_date_list(List<String> leave_date_list) {
            this.leave_date_list = leave_date_list;
        }

        public int getShow_repeal() {
            return show_repeal;
        }

        public void setShow_repeal(int show_repeal) {
            this.show_repeal = show_repeal;
        }

        public String getLeave_count_days() {
            return leave_count_days;
        }

        public void setLeave_count_days(String leave_count_days) {
            this.leave_count_days = leave_count_days;
        }

        public String getObsolete_count_days() {
            return obsolete_count_days;
        }

        public void setObsolete_count_days(String obsolete_count_days) {
            this.obsolete_count_days = obsolete_count_days;
        }

        public List<String> getAttachment_arr() {
            return attachment_arr;
        }

        public void setAttachment_arr(List<String> attachment_arr) {
            this.attachment_arr = attachment_arr;
        }
    }
}
