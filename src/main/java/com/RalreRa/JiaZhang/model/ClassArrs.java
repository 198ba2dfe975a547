/*
 * Data holder for one class block of a schedule day. It stores values only and leaves ordering,
 * overlap and layout to callers.
 */
package com.RalreRa.JiaZhang.model;

/**
 * One class block of a schedule day. beginTime and endTime are HHMM integers, e.g. 1300.
 */
public class ClassArrs {
    private String schedule_id;
    private String className;
    private int category_id;
    private int classState;
    /**
     * As HHMM integers, times do not subtract as minutes: 1300 minus 1245 gives 55, yet the gap is
     * 15 minutes. Converting first fixes that: 13*60+0 minus 12*60+45 = 15.
     */
    private int beginTime;
    private int endTime;

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getClassState() {
        return classState;
    }

    public void setClassState(int classState) {
        this.classState = classState;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
