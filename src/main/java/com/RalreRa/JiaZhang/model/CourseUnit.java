/*
 * Holds title, content and hours text with their head labels; every setter returns this, so a unit
 * can be built in one chained expression such as new CourseUnit().setTitle(t).setContent(c).
 */
package com.RalreRa.JiaZhang.model;

public class CourseUnit {
    private String title_head;
    private String title;
    private String content_head;
    private String content;
    /**
     * hours_head has a head field but no matching value field, unlike title and content.
     */
    private String hours_head;

    public String getHours_head() {
        return hours_head;
    }

    public CourseUnit setHours_head(String hours_head) {
        this.hours_head = hours_head;
        return this;
    }

    public String getTitle_head() {
        return title_head;
    }

    public CourseUnit setTitle_head(String title_head) {
        this.title_head = title_head;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CourseUnit setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent_head() {
        return content_head;
    }

    public CourseUnit setContent_head(String content_head) {
        this.content_head = content_head;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CourseUnit setContent(String content) {
        this.content = content;
        return this;
    }
}
