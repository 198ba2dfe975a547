/*
 * A pair of strings, name and title, each with a plain getter and setter and no other behaviour.
 */
package com.RalreRa.JiaZhang.model;

public class DetailHours {
    private String name;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
