/*
 * Settings live as plain fields on one lazily built static instance. Callers fill them through
 * setters after fetching them and read them back through getters, with no checks of any kind.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * App-wide settings: the last location fix (as text), the basic data lists from get_basic_data,
 * the payment switches and whether the mall is open. One instance, kept in App.configuration.
 */
public class Configuration {
    /**
     * Created on the first getInstance call and never replaced or cleared by the code shown.
     */
    private static Configuration instance;

    /**
     * Kept as text, so callers convert to a number themselves; both are null until set.
     */
    private String latitude;
    private String longitude;
    private List<GradeArr> gradeArrs;
    private List<ClassArr> classArrs;
    private List<RegionData> regionData;
    /**
     * Stored exactly as received, as strings; nothing here turns them into booleans.
     */
    private String is_alipay;
    private String is_wechatpay;
    private String login_img;
    /**
     * Defaults to false until setMallEnable is called.
     */
    private boolean mallEnable;

    /**
     * Synchronized so two threads calling at once cannot each create an instance; every later call
     * returns that same object.
     */
    public static synchronized Configuration getInstance() {
        if (instance == null) {
            instance = new Configuration();
        }
        return instance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<GradeArr> getGradeArrs() {
        return gradeArrs;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGradeArrs; the same holds for the other list setters.
     */
    public void setGradeArrs(List<GradeArr> gradeArrs) {
        this.gradeArrs = gradeArrs;
    }

    public List<ClassArr> getClassArrs() {
        return classArrs;
    }

    public void setClassArrs(List<ClassArr> classArrs) {
        this.classArrs = classArrs;
    }

    public List<RegionData> getRegionData() {
        return regionData;
    }

    public void setRegionData(List<RegionData> regionData) {
        this.regionData = regionData;
    }

    public void setIs_alipay(String is_alipay) {
        this.is_alipay = is_alipay;
    }

    public void setIs_wechatpay(String is_wechatpay) {
        this.is_wechatpay = is_wechatpay;
    }

    public void setLogin_img(String login_img) {
        this.login_img = login_img;
    }

    public boolean isMallEnable() {
        return mallEnable;
    }

    public void setMallEnable(boolean mallEnable) {
        this.mallEnable = mallEnable;
    }
}
