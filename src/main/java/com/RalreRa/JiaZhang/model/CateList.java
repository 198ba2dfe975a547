package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * One course category with its courses, as listed by the personalised and holiday course screens.
 */
public class CateList {
    private String name;
    private List<CourseList> courseList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseList> courseList) {
        this.courseList = courseList;
    }
}
