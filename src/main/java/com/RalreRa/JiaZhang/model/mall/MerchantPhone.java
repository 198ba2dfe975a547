/*
 * Links one merchant, by ID and name, to one phone number under its own phone ID. The setters
 * return this so they can be chained.
 */
package com.RalreRa.JiaZhang.model.mall;

/**
 * 商户手机号码（实体）
 *
 */

public class MerchantPhone {
    /**
     * 手机号唯一编号ID
     */
    private String phoneId ;

    /**
     * 商户ID
     */
    private String merchantId ;

    /**
     * 商户名称
     */
    private String merchantName ;

    /**
     * 商户手机号
     */
    private String phoneNum ;

    public String getPhoneId() {
        return phoneId;
    }

    /**
     * Stores the ID and returns this instance, so a record can be built as new
     * MerchantPhone().setPhoneId(a).setMerchantId(b) in one expression.
     */
    public MerchantPhone setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this ;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public MerchantPhone setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this ;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public MerchantPhone setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this ;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * The number is kept as the given String, with no format check here.
     */
    public MerchantPhone setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this ;
    }
}
