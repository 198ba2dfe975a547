/*
 * Describes one survey course entry: cover image, people count, service class, course title,
 * course plan id, course id, survey id and like status. All are held as strings with plain
 * accessors.
 */
package com.RalreRa.JiaZhang.model;

public class TrusteeshipServey {
    private String cover_img;
    /**
     * people_num is text, not a number, so counts cannot be summed or compared numerically without
     * parsing first.
     */
    private String people_num;
    private String service_class;
    private String course_title;
    /**
     * course_plan_id, course_id and survey_id are three separate ids, and setting one never
     * changes another.
     */
    private String course_plan_id;
    private String course_id;
    private String survey_id;
    /**
     * like_status is also a string, so whatever states it takes are read from its text. It is null
     * until set.
     */
    private String like_status;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getCourse_plan_id() {
        return course_plan_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getService_class() {
        return service_class;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setCourse_plan_id(String course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setService_class(String service_class) {
        this.service_class = service_class;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }
}
