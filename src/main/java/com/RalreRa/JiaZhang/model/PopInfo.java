/*
 * Describes a pop-up with an image address, an int is_pop flag and a jump address. Each setter
 * returns this, so calls chain, as in new PopInfo().setIs_pop(1).setImg_url(u).
 */
package com.RalreRa.JiaZhang.model;

public class PopInfo {
    private String img_url;
    /**
     * An int flag that reads 0 on a fresh instance.
     */
    private int is_pop;
    private String jump_url;

    public String getImg_url() {
        return img_url;
    }

    public PopInfo setImg_url(String img_url) {
        this.img_url = img_url;
        return this;
    }

    public int getIs_pop() {
        return is_pop;
    }

    public PopInfo setIs_pop(int is_pop) {
        this.is_pop = is_pop;
        return this;
    }

    public String getJump_url() {
        return jump_url;
    }

    public PopInfo setJump_url(String jump_url) {
        this.jump_url = jump_url;
        return this;
    }
}
