/*
 * Bean pairing a title with a numeric year and month and the list of DateEntity cells.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * One month of the calendar: its title and the cells of its grid.
 */
public class MonthEntity {
    private String title;
    private int year;
    /**
     * Stored as given with no range check, so the caller decides whether months count from 0 or 1.
     */
    private int month;
    /**
     * Cells keep the order they are given in, and the setter stores the list reference itself.
     */
    private List<DateEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }
}
