/*
 * Data holder for one article entry. Every field, date and pv included, is a String with a plain
 * getter and setter. Values are kept exactly as set, null included, and any parsing or formatting
 * is left to callers.
 */
package com.RalreRa.JiaZhang.model;

public class ArticlesList {
    private String id;
    private String title;
    private String cover_img_url;
    private String publish_date;
    /**
     * Kept as text, so it has to be parsed before any arithmetic or numeric sorting.
     */
    private String pv;
    private String url;
    private String username;
    /**
     * Stored apart from url; nothing here derives one from the other.
     */
    private String relative_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRelative_url() {
        return relative_url;
    }

    public void setRelative_url(String relative_url) {
        this.relative_url = relative_url;
    }
}
