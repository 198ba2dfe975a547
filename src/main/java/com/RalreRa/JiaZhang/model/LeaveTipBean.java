/*
 * Groups three lists of LeaveTip entries, private_leave, public_sick and public_sick_no, each a
 * color and title pair; each list reads null until its setter runs.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class LeaveTipBean {
    private List<LeaveTip> private_leave;
    private List<LeaveTip> public_sick;
    private List<LeaveTip> public_sick_no;

    public List<LeaveTip> getPrivate_leave() {
        return private_leave;
    }

    public void setPrivate_leave(List<LeaveTip> private_leave) {
        this.private_leave = private_leave;
    }

    public List<LeaveTip> getPublic_sick() {
        return public_sick;
    }

    public void setPublic_sick(List<LeaveTip> public_sick) {
        this.public_sick = public_sick;
    }

    public List<LeaveTip> getPublic_sick_no() {
        return public_sick_no;
    }

    public void setPublic_sick_no(List<LeaveTip> public_sick_no) {
        this.public_sick_no = public_sick_no;
    }

    /**
     * Static nested, so a LeaveTip can be created with new LeaveTipBean.LeaveTip() without an
     * outer LeaveTipBean object.
     */
    public static class LeaveTip {
        /**
         * color is kept as a String; no parsing or format check happens here.
         */
        private String color;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
