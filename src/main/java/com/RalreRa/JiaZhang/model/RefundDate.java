package com.RalreRa.JiaZhang.model;

import java.util.List;

public class RefundDate {
    private String month;
    private List<Days> days;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Days> getDays() {
        return days;
    }

    public void setDays(List<Days> days) {
        this.days = days;
    }
}
