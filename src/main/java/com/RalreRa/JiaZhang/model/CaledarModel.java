/*
 * Data shapes for an evening care calendar. An AfternoonBean holds one product's details and its
 * months, each month holds its days, and each day holds int flags and a price. AfternoonBean,
 * MonthArrBean and DaysBean implement Serializable, so the whole tree can travel in one extra,
 * provided the list instances are serializable too, as ArrayList is. CaledarModel and DataBean add
 * only nesting. No method computes or checks anything, so totals and flags are only what was set.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Evening care calendar. AfternoonBean (the "Afternoon" object of get_course_afternoon_new) travels
 * between screens as a Serializable extra, with its months and days. Day flags are 0/1; week is
 * "1" (Monday) to "7".
 */
public class CaledarModel {

    /**
     * Has no fields of its own; it only scopes AfternoonBean.
     */
    public static class DataBean {

        /**
         * Implements Serializable so it can be put into an Intent or Bundle extra; every object it
         * reaches (months, days) implements it too, as serialization requires of the whole graph.
         */
        public static class AfternoonBean implements Serializable {
            private String school_sku_id;
            private String sku_id;
            private String sku_name;
            private String sku_price;
            /**
             * A double while sku_price is a String; the class does not relate them, so the total
             * is whatever was last set, 0.0 by default.
             */
            private double sku_total;
            private int can_selected;
            private String comment;
            private String remarks;
            private String platform_url;
            /**
             * Null until set. getMonth_arr returns this same list object, so changes made through
             * it alter this bean.
             */
            private List<MonthArrBean> month_arr;

            public String getSchool_sku_id() {
                return school_sku_id;
            }

            public void setSchool_sku_id(String school_sku_id) {
                this.school_sku_id = school_sku_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSku_price() {
                return sku_price;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public double getSku_total() {
                return sku_total;
            }

            public void setSku_total(double sku_total) {
                this.sku_total = sku_total;
            }

            public int getCan_selected() {
                return can_selected;
            }

            public void setCan_selected(int can_selected) {
                this.can_selected = can_selected;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getPlatform_url() {
                return platform_url;
            }

            public void setPlatform_url(String platform_url) {
                this.platform_url = platform_url;
            }

            public List<MonthArrBean> getMonth_arr() {
                return month_arr;
            }

            public void setMonth_arr(List<MonthArrBean> month_arr) {
                this.month_arr = month_arr;
            }

            /**
             * year and month are Strings, so callers parse them to build dates or titles.
             */
            public static class MonthArrBean implements Serializable {
                private String year;
                private String month;
                /**
                 * The month's days in list order; nothing here checks that their count matches the
                 * month's length.
                 */
                private List<DaysBean> days;

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public List<DaysBean> getDays() {
                    return days;
                }

                public void setDays(List<DaysBean> days) {
                    this.days = days;
                }

                /**
                 * week holds the day of week as text, for example "3" for Wednesday under the "1"
                 * to "7" scheme.
                 */
                public static class DaysBean implements Serializable {
                    private String day;
                    private String week;
                    /**
                     * Each is_ field is an int, and Java defaults int fields to 0, so a flag
                     * missing from the data reads as 0.
                     */
                    private int is_choose;
                    private int is_selected;
                    private int is_extra;
                    /**
                     * Per-day price as a double; 0.0 when unset.
                     */
                    private double price;
                    private int is_afternoon;
                    private int is_course;
                    private int is_publicholi;

                    public String getDay() {
                        return day;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }

                    public String getWeek() {
                        return week;
                    }

                    public void setWeek(String week) {
                        this.week = week;
                    }

                    public int getIs_choose() {
                        return is_choose;
                    }

                    public void setIs_choose(int is_choose) {
                        this.is_choose = is_choose;
                    }

                    public int getIs_selected() {
                        return is_selected;
                    }

                    public void setIs_selected(int is_selected) {
                        this.is_selected = is_selected;
                    }

                    public int getIs_extra() {
                        return is_extra;
                    }

                    public void setIs_extra(int is_extra) {
                        this.is_extra = is_extra;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public int getIs_afternoon() {
                        return is_afternoon;
                    }

                    public void setIs_afternoon(int is_afternoon) {
                        this.is_afternoon = is_afternoon;
                    }

                    public int getIs_course() {
                        return is_course;
                    }

                    public void setIs_course(int is_course) {
                        this.is_course = is_course;
                    }

                    public int getIs_publicholi() {
                        return is_publicholi;
                    }

                    public void setIs_publicholi(int is_publicholi) {
                        this.is_publicholi = is_publicholi;
                    }
                }
            }
        }
    }
}
