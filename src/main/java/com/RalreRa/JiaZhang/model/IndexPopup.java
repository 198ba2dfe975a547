/*
 * Bean that keeps the image, jump, title and message strings together, with the int type choosing
 * which of them a popup uses.
 */
package com.RalreRa.JiaZhang.model;

/**
 * Popup content. type 1 shows the image, 2 an alert with title and msg, 3 rich text.
 */
public class IndexPopup {
    /**
     * An int, so an unset type reads as 0, which matches none of the three listed kinds.
     */
    private int type;
    private String img_url;
    /**
     * Stored as given; nothing checks that it is a valid address.
     */
    private String jump_url;
    private String title;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
