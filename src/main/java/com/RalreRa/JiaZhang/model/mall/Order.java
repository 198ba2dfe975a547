/*
 * Holds one mall order: the product and chosen spec, the prices, the delivery address, the
 * student, school and class it belongs to, and the merchant. Every setter returns this, so an
 * order can be built in one chained expression. needAddress decides from deliveryType whether the
 * order is mailed, using the same constant as Product. fullAddress builds the address text only
 * from the attached Address object, so it depends on setAddress and not on addressId.
 */
package com.RalreRa.JiaZhang.model.mall;

import java.util.Date;

/**
 * 商城订单（实体）
 */
public class Order {

    private String orderId ;//订单ID
    private String productId ;//产品ID
    private String productName ;//产品名称
    /**
     * A boxed Integer, so it is null until set rather than 0.
     */
    private Integer productCount ;//数量
    private String specDetailId ;//规格明细ID
    private String specDetail ;//规格（文字）
    /**
     * Both prices are boxed Floats and are stored exactly as given. The class never computes
     * totalPrice from unitPrice and productCount; a caller that needs that value sets it.
     */
    private Float unitPrice ;//单价
    private Float totalPrice ;//总价
    /**
     * addressId and address are set separately, and no code here keeps them in step. needAddress
     * and fullAddress read only deliveryType and address.
     */
    private String addressId ;//收货地址ID
    private Address address ;//收货地址
    private String studentId ;//学生ID
    private String studentName ;//学生姓名
    private String schoolId ;//学校ID
    private String schoolName ;//学校名称
    private String classId ;//班级ID
    private String className ;//班级名称
    private String merchantId ;//商户ID
    private String coverPath ;//封面图
    private Date createTime ;//下单时间
    /**
     * Only the exact text of Product.DELIVERY_MAIL counts as mailed; any other text, or null, is
     * treated as not mailed by needAddress.
     */
    private String deliveryType ;//配送方式：邮寄 或 统一发放
    private String comment ;//备注

    public String getOrderId() {
        return orderId;
    }

    public Order setOrderId(String orderId) {
        this.orderId = orderId;
        return this ;
    }

    public String getProductId() {
        return productId;
    }

    public Order setProductId(String productId) {
        this.productId = productId;
        return this ;
    }

    public String getProductName() {
        return productName;
    }

    public Order setProductName(String productName) {
        this.productName = productName;
        return this ;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Order setProductCount(Integer productCount) {
        this.productCount = productCount;
        return this ;
    }

    public String getSpecDetailId() {
        return specDetailId;
    }

    public Order setSpecDetailId(String specDetailId) {
        this.specDetailId = specDetailId;
        return this ;
    }

    public String getSpecDetail() {
        return specDetail;
    }

    public Order setSpecDetail(String specDetail) {
        this.specDetail = specDetail;
        return this ;
    }

    public Float getUnitPrice() {
        return unitPrice;
    }

    public Order setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
        return this ;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public Order setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
        return this ;
    }

    public String getAddressId() {
        return addressId;
    }

    public Order setAddressId(String addressId) {
        this.addressId = addressId;
        return this ;
    }

    public Address getAddress() {
        return address;
    }

    public Order setAddress(Address address) {
        this.address = address;
        return this ;
    }

    public String getStudentId() {
        return studentId;
    }

    public Order setStudentId(String studentId) {
        this.studentId = studentId;
        return this ;
    }

    public String getStudentName() {
        return studentName;
    }

    public Order setStudentName(String studentName) {
        this.studentName = studentName;
        return this ;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public Order setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this ;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Order setSchoolName(String schoolName) {
        this.schoolName = schoolName;
        return this ;
    }

    public String getClassId() {
        return classId;
    }

    public Order setClassId(String classId) {
        this.classId = classId;
        return this ;
    }

    public String getClassName() {
        return className;
    }

    public Order setClassName(String className) {
        this.className = className;
        return this ;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Order setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this ;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public Order setCoverPath(String coverPath) {
        this.coverPath = coverPath;
        return this ;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Order setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this ;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public Order setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this ;
    }

    public String getComment() {
        return comment;
    }

    public Order setComment(String comment) {
        this.comment = comment;
        return this ;
    }

    /**
     * 与 Product.needAddress() 相同：邮寄的订单才有收货地址。
     */
    public boolean needAddress() {
        // The constant comes first, so a null deliveryType returns false instead of throwing. Any
        // value other than exactly "邮寄", such as 统一发放, also returns false.
        return Product.DELIVERY_MAIL.equals(deliveryType);
    }

    /**
     * 省市区街道加详细地址；没有地址时为空字符串。
     */
    public String fullAddress() {
        // A null address gives "" rather than throwing. Otherwise, area "ABC" and detail "D" give
        // "ABCD", with no separator between them.
        return address == null ? "" : address.areaAddress() + address.getAddress();
    }
}
