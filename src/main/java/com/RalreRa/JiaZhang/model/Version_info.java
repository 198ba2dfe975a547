/*
 * Holds Android update info: a version string paired with an int constraint for the general build
 * and for two vendor-specific builds, plus one download url and one message. The fields are
 * declared after the accessors, which has no effect on behaviour.
 */
package com.RalreRa.JiaZhang.model;

public class Version_info {
    /**
     * Version strings are kept as text, and nothing here compares them. Text order differs from
     * numeric order: for example "1.10" sorts before "1.9" as strings.
     */
    private String  version_android;

    public String getVersion_android() {
        return version_android;
    }

    /**
     * Each int constraint defaults to 0 when never set, and this class gives it no fixed meaning
     * or range.
     */
    public int getVersion_android_constraint() {
        return version_android_constraint;
    }

    public String getVersion_android_huawei() {
        return version_android_huawei;
    }

    public int getVersion_android_huawei_constraint() {
        return version_android_huawei_constraint;
    }

    public String getVersion_android_xiaomi() {
        return version_android_xiaomi;
    }

    public int getVersion_android_xiaomi_constraint() {
        return version_android_xiaomi_constraint;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_msg() {
        return android_msg;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }

    public void setVersion_android_constraint(int version_android_constraint) {
        this.version_android_constraint = version_android_constraint;
    }

    public void setVersion_android_huawei(String version_android_huawei) {
        this.version_android_huawei = version_android_huawei;
    }

    public void setVersion_android_huawei_constraint(int version_android_huawei_constraint) {
        this.version_android_huawei_constraint = version_android_huawei_constraint;
    }

    public void setVersion_android_xiaomi(String version_android_xiaomi) {
        this.version_android_xiaomi = version_android_xiaomi;
    }

    public void setVersion_android_xiaomi_constraint(int version_android_xiaomi_constraint) {
        this.version_android_xiaomi_constraint = version_android_xiaomi_constraint;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setAndroid_msg(String android_msg) {
        this.android_msg = android_msg;
    }

    private int version_android_constraint;

    private String version_android_huawei;
    private int version_android_huawei_constraint;

    private String version_android_xiaomi;
    private int version_android_xiaomi_constraint;

    /**
     * android_url and android_msg are shared by all three version pairs, so there is one url and
     * one message, not one per build.
     */
    private String android_url;
    private String android_msg;

}
