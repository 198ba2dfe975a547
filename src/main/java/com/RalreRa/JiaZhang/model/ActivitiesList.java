/*
 * Plain holder for one activity entry. All thirteen values are kept as strings, each with its own
 * getter and setter, with no conversion or checks.
 */
package com.RalreRa.JiaZhang.model;

public class ActivitiesList {
    private String status;
    /**
     * The date is stored apart from activity_time and publish_date. No format is parsed or
     * enforced here.
     */
    private String activity_date;
    /**
     * Kept as text, like enroll_count. A caller needing a number must parse it and handle null or
     * non-numeric values itself.
     */
    private String pv;
    private String type;
    /**
     * Text, not an int, so a count such as "12" stays a string until a caller converts it.
     */
    private String enroll_count;
    private String title;
    private String cover_img_url;
    private String url;
    private String activity_id;
    /**
     * Stored independently of type, so setting one never updates the other.
     */
    private String type_title;
    private String publish_date;
    /**
     * Stored independently of status in the same way. Each pair of code and title has to be filled
     * separately.
     */
    private String status_title;
    /**
     * Kept apart from activity_date, so a combined date and time has to be assembled by the
     * caller.
     */
    private String activity_time;

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getPv() {
        return pv;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setEnroll_count(String enroll_count) {
        this.enroll_count = enroll_count;
    }

    public String getEnroll_count() {
        return enroll_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getType_title() {
        return type_title;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
