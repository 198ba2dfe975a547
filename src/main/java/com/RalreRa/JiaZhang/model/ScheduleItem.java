/*
 * Describes one course slot within a day's Schedule: its course, category and time ids, its title,
 * and a flag for colourful display.
 */
package com.RalreRa.JiaZhang.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  这节课信息
 */

public class ScheduleItem {
    private int trust_course_id;          // 托管课id
    private int category_id;             // 分类id
    private int time_id;                // 时间明细id
    private String title;               // 课级名称
    /**
     * This fastjson annotation binds the key is_colorful to the isShow field. Without it the key
     * would not line up with the accessors isShow() and setShow(), which name a property called
     * show.
     */
    @JSONField(name="is_colorful")
    private boolean isShow;           // 是否彩色展示


    public int getTrust_course_id() {
        return trust_course_id;
    }

    public void setTrust_course_id(int trust_course_id) {
        this.trust_course_id = trust_course_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getTime_id() {
        return time_id;
    }

    public void setTime_id(int time_id) {
        this.time_id = time_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
