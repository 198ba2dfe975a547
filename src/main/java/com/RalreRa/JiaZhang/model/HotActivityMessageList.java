/*
 * Holds a single activity entry, not a collection, with every value kept as a String and exposed
 * through a getter and setter pair.
 */
package com.RalreRa.JiaZhang.model;

public class HotActivityMessageList {
    private String activity_id;
    private String title;
    private String sub_title;
    /**
     * cover_img_url is kept as given; no url checking happens here.
     */
    private String cover_img_url;
    private String activity_type;
    /**
     * activity_start and activity_end are stored unparsed; nothing here checks their format or
     * that the start precedes the end, and a never-set value reads null.
     */
    private String activity_start;
    private String activity_end;

    public String getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getActivity_start() {
        return activity_start;
    }

    public String getActivity_end() {
        return activity_end;
    }

    /**
     * Setters overwrite without checks, so null or empty strings are stored as is.
     */
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setActivity_start(String activity_start) {
        this.activity_start = activity_start;
    }

    public void setActivity_end(String activity_end) {
        this.activity_end = activity_end;
    }
}
