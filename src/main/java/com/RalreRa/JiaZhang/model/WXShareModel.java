/*
 * Holds the four strings of a share (image, link, title and description). Each one is read and
 * written through a plain getter and setter with no checks, so any of them stays null until it is
 * set.
 */
package com.RalreRa.JiaZhang.model;

public class WXShareModel {
    private String share_img;
    private String share_url;
    private String share_title;
    private String share_desc;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }
}
