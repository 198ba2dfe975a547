/*
 * Holds one delivery address of a user as plain fields. Every setter returns the same object, so
 * an address can be built in one chained expression, such as new
 * Address().setProvince(p).setCity(c). areaAddress joins the four area parts, and
 * Order.fullAddress appends the detailed address to that result.
 */
package com.RalreRa.JiaZhang.model.mall;

/**
 * 收货地址（实体）
 */
public class Address {

    private String addressId ;//地址ID
    private String userId ;//用户ID
    private String receiverName ;//收货人姓名
    private String phoneNumber ;//收货人手机号码
    private String province ;//省
    private String city ;//市
    private String region ;//区
    private String street ;//街道（无下一级时为空字符串）
    private String address ;//详细地址
    /**
     * A plain boolean, so it is false until setDefaultAddress(true) is called.
     */
    private boolean defaultAddress ;//是否默认地址

    public String getAddressId() {
        return addressId;
    }

    public Address setAddressId(String addressId) {
        this.addressId = addressId;
        return this ;
    }

    public String getUserId() {
        return userId;
    }

    public Address setUserId(String userId) {
        this.userId = userId;
        return this ;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Address setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        return this ;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Address setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this ;
    }

    public String getProvince() {
        return province;
    }

    public Address setProvince(String province) {
        this.province = province;
        return this ;
    }

    public String getCity() {
        return city;
    }

    public Address setCity(String city) {
        this.city = city;
        return this ;
    }

    public String getRegion() {
        return region;
    }

    public Address setRegion(String region) {
        this.region = region;
        return this ;
    }

    public String getStreet() {
        return street;
    }

    public Address setStreet(String street) {
        this.street = street;
        return this ;
    }

    public String getAddress() {
        return address;
    }

    public Address setAddress(String address) {
        this.address = address;
        return this ;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public Address setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
        return this ;
    }

    /**
     * 省市区街道连在一起，例如 "广东省广州市番禺区市桥街道"，不含详细地址。
     */
    public String areaAddress() {
        // Uses plain string concatenation with no separator, so a null part appears as the text
        // "null". An empty street adds nothing; for example, parts "A", "B", "C" and "" give
        // "ABC".
        return province + city + region + street;
    }
}
