/*
 * Keeps domain, url and label strings in one shared instance reached through static methods.
 * getInstance creates the instance lazily on first call, getSingleton reads it without creating,
 * and setSingleton replaces it, so whichever object was last set is what later getInstance calls
 * return. Instance fields have plain getters and setters with no locking, so only the reference
 * swap is covered by volatile.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with an implicit public constructor, so new Domain() or deserialization yields
 * objects apart from the shared one unless they are passed to setSingleton.
 */
public class Domain implements Serializable {
    /**
     * volatile makes a reference written by getInstance or setSingleton visible to other threads,
     * and stops another thread from seeing the reference before the object's construction is
     * complete.
     */
    private static volatile Domain singleton;
    //请求域名
    private String request_domain;
    //安全域名
    private List<String> safe_domain;
    private String yanxue_domain;
    private String yanxue_classdetail_domain;
    private String yanxue_orderdetail_domain;
    private String catering_title;
    private String app_index_btn_one;
    private String app_index_btn_one_url;
    private String app_index_btn_two;
    private String app_index_btn_two_url;
    private String app_index_btn_three;
    private String app_index_btn_three_url;
    private String catering_url;
    private String consumer_agreement;
    private String leave_no_attandance_notice;
    private String yanxue_coupon_url;

    public String getYanxue_coupon_url() {
        return yanxue_coupon_url;
    }

    public void setYanxue_coupon_url(String yanxue_coupon_url) {
        this.yanxue_coupon_url = yanxue_coupon_url;
    }

    public String getLeave_no_attandance_notice() {
        return leave_no_attandance_notice;
    }

    public void setLeave_no_attandance_notice(String leave_no_attandance_notice) {
        this.leave_no_attandance_notice = leave_no_attandance_notice;
    }

    public String getConsumer_agreement() {
        return consumer_agreement;
    }

    public void setConsumer_agreement(String consumer_agreement) {
        this.consumer_agreement = consumer_agreement;
    }

    public String getCatering_url() {
        return catering_url;
    }

    public void setCatering_url(String catering_url) {
        this.catering_url = catering_url;
    }

    public String getApp_index_btn_one() {
        return app_index_btn_one;
    }

    public void setApp_index_btn_one(String app_index_btn_one) {
        this.app_index_btn_one = app_index_btn_one;
    }

    public String getApp_index_btn_one_url() {
        return app_index_btn_one_url;
    }

    public void setApp_index_btn_one_url(String app_index_btn_one_url) {
        this.app_index_btn_one_url = app_index_btn_one_url;
    }

    public String getApp_index_btn_two() {
        return app_index_btn_two;
    }

    public void setApp_index_btn_two(String app_index_btn_two) {
        this.app_index_btn_two = app_index_btn_two;
    }

    public String getApp_index_btn_two_url() {
        return app_index_btn_two_url;
    }

    public void setApp_index_btn_two_url(String app_index_btn_two_url) {
        this.app_index_btn_two_url = app_index_btn_two_url;
    }

    public String getApp_index_btn_three() {
        return app_index_btn_three;
    }

    public void setApp_index_btn_three(String app_index_btn_three) {
        this.app_index_btn_three = app_index_btn_three;
    }

    public String getApp_index_btn_three_url() {
        return app_index_btn_three_url;
    }

    public void setApp_index_btn_three_url(String app_index_btn_three_url) {
        this.app_index_btn_three_url = app_index_btn_three_url;
    }

    public String getCatering_title() {
        return catering_title;
    }

    public void setCatering_title(String catering_title) {
        this.catering_title = catering_title;
    }

    public String getYanxue_classdetail_domain() {
        return yanxue_classdetail_domain;
    }

    public void setYanxue_classdetail_domain(String yanxue_classdetail_domain) {
        this.yanxue_classdetail_domain = yanxue_classdetail_domain;
    }

    public String getYanxue_domain() {
        return yanxue_domain;
    }

    public void setYanxue_domain(String yanxue_domain) {
        this.yanxue_domain = yanxue_domain;
    }

    public String getYanxue_orderdetail_domain() {
        return yanxue_orderdetail_domain;
    }

    public void setYanxue_orderdetail_domain(String yanxue_orderdetail_domain) {
        this.yanxue_orderdetail_domain = yanxue_orderdetail_domain;
    }

    /**
     * Double-checked locking: once singleton is set, calls return it without locking. On the first
     * call with singleton null, a thread takes the class lock and checks again, because a second
     * thread that also saw null waits on the lock and must then find the object already made
     * instead of replacing it.
     */
    public static Domain getInstance() {
        if (singleton == null) {
            synchronized (Domain.class) {
                if (singleton == null) {
                    singleton = new Domain();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns the field as is without creating anything, so it is null until getInstance or
     * setSingleton has run.
     */
    public static Domain getSingleton() {
        return singleton;
    }

    /**
     * Replaces the shared instance outside the lock; passing null makes the next getInstance call
     * build a fresh Domain with every field null.
     */
    public static void setSingleton(Domain singleton) {
        Domain.singleton = singleton;
    }

    public String getRequest_domain() {
        return request_domain;
    }

    public void setRequest_domain(String request_domain) {
        this.request_domain = request_domain;
    }

    public List<String> getSafe_domain() {
        return safe_domain;
    }

    public void setSafe_domain(List<String> safe_domain) {
        this.safe_domain = safe_domain;
    }
}
