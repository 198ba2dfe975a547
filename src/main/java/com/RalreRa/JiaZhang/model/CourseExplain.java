/*
 * Holds title, price, colour, icon and body strings. Every setter except setPrice returns this, so
 * calls can be chained.
 */
package com.RalreRa.JiaZhang.model;

public class CourseExplain {
    private String title;
    private String price;
    private String color;
    private String icon;
    private String body;

    public String getPrice() {
        return price;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain and has to be called as a separate
     * statement.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returning this lets, for example, new CourseExplain().setTitle(t).setBody(b) build an
     * instance in one expression.
     */
    public CourseExplain setBody(String body) {
        this.body = body;
        return this;
    }

    public String getColor() {
        return color;
    }

    public CourseExplain setColor(String color) {
        this.color = color;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public CourseExplain setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CourseExplain setTitle(String title) {
        this.title = title;
        return this;
    }
}
