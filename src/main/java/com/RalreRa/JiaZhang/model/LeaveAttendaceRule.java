/*
 * Bean with a pop flag, a title and a body text.
 */
package com.RalreRa.JiaZhang.model;

public class LeaveAttendaceRule {
    /**
     * An int flag that reads 0 when absent, since primitives default to zero; any value is stored
     * unchecked.
     */
    private int is_pop;
    private String title;
    private String text;

    public int getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(int is_pop) {
        this.is_pop = is_pop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
