/*
 * Holds the state of a schedule view. This covers the selected and current day and month as ints,
 * the selected class id, the current time and week as strings, begin and end times as ints, a list
 * of time labels, and three lists of day entries for week, month and term. It only stores what is
 * set and never keeps selected and current values consistent or checks begin against end. The int
 * fields start at 0 and the references at null, so a fresh instance has no selection.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class SchedulData {
    /**
     * A selection is the pair (selectedMonth, selectedDay). No year is kept, so the pair alone
     * cannot tell the same date in two years apart.
     */
    private int selectedDay;
    private int selectedMonth;
    /**
     * Set independently of the selected pair. Comparing the two pairs field by field shows whether
     * the selection equals the current day; 0 in either is also the pre-set value.
     */
    private int currentDay;
    private int currentMonth;
    private String selectedClassID;
    private String currentTime;
    /**
     * These are ints while currentTime is a string. Nothing here converts between them or checks
     * that begin is not after end.
     */
    private int beginTimeInt;
    private int endTimeInt;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show here too.
     */
    private List<String> timesArr;

    private String currentWeek;

    /**
     * The week, month and term lists are independent; setting one neither clears nor updates the
     * others.
     */
    private List<WeekDayArr> weekDayArr;

    private List<MonthDayArr> monthDayArr;
    private List<TermDayArr> termDayArr;

    public int getSelectedDay() {
        return selectedDay;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setSelectedClassID(String selectedClassID) {
        this.selectedClassID = selectedClassID;
    }

    public String getSelectedClassID() {
        return selectedClassID;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setBeginTimeInt(int beginTimeInt) {
        this.beginTimeInt = beginTimeInt;
    }

    public void setEndTimeInt(int endTimeInt) {
        this.endTimeInt = endTimeInt;
    }

    public int getBeginTimeInt() {
        return beginTimeInt;
    }

    public int getEndTimeInt() {
        return endTimeInt;
    }

    public void setTimesArr(List<String> timesArr) {
        this.timesArr = timesArr;
    }

    public List<String> getTimesArr() {
        return timesArr;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setWeekDayArr(List<WeekDayArr> weekDayArr) {
        this.weekDayArr = weekDayArr;
    }

    public List<WeekDayArr> getWeekDayArr() {
        return weekDayArr;
    }

    public void setMonthDayArr(List<MonthDayArr> monthDayArr) {
        this.monthDayArr = monthDayArr;
    }

    public List<MonthDayArr> getMonthDayArr() {
        return monthDayArr;
    }

    public void setTermDayArr(List<TermDayArr> termDayArr) {
        this.termDayArr = termDayArr;
    }

    public List<TermDayArr> getTermDayArr() {
        return termDayArr;
    }
}
