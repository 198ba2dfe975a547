/*
 * Describes one sellable variant of a product: up to two specification and sub-specification
 * pairs, each with an ID and a name, a combined display name, a unit price, a note, an enabled
 * flag and a display order. The setters return this, so a variant can be filled in one chained
 * expression. Nothing here ties subSpecName to subSpecName1 and subSpecName2, so the code that
 * builds the object must keep them consistent.
 */
package com.RalreRa.JiaZhang.model.mall;

public class ProductSpecDetail {

    private String specDetailId ;//规格唯一ID
    private String productId ;//产品ID
    private String specId1 ;//规格1ID
    private String subSpec1;//子规格1ID
    private String subSpecName1;//子规格1名称
    private String specId2 ;//规格2ID
    private String subSpec2 ;//子规格2ID
    private String subSpecName2 ;//子规格2名称
    private String subSpecName ;//子规格的名称（前端页面的商品颜色下方显示--子规格1 子规格2）
    /**
     * This is a boxed Float, so a variant with no price set reads as null, and unboxing it into a
     * float would throw. A Float holds only about seven significant digits.
     */
    private Float unitPrice ;//产品规格单价
    private String comment ;//备注
    /**
     * This is a primitive boolean, so a new variant starts as false until setEnable(true) is
     * called.
     */
    private boolean enable ;//是否启用(停产)
    private int displayOrder ;//展示顺序

    public String getSpecDetailId() {
        return specDetailId;
    }

    public ProductSpecDetail setSpecDetailId(String specDetailId) {
        this.specDetailId = specDetailId;
        return this ;
    }

    public String getProductId() {
        return productId;
    }

    public ProductSpecDetail setProductId(String productId) {
        this.productId = productId;
        return this ;
    }

    public String getSpecId1() {
        return specId1;
    }

    public ProductSpecDetail setSpecId1(String specId1) {
        this.specId1 = specId1;
        return this ;
    }

    public String getSubSpec1() {
        return subSpec1;
    }

    public ProductSpecDetail setSubSpec1(String subSpec1) {
        this.subSpec1 = subSpec1;
        return this ;
    }

    public String getSubSpecName1() {
        return subSpecName1;
    }

    public ProductSpecDetail setSubSpecName1(String subSpecName1) {
        this.subSpecName1 = subSpecName1;
        return this ;
    }

    public String getSpecId2() {
        return specId2;
    }

    public ProductSpecDetail setSpecId2(String specId2) {
        this.specId2 = specId2;
        return this ;
    }

    public String getSubSpec2() {
        return subSpec2;
    }

    public ProductSpecDetail setSubSpec2(String subSpec2) {
        this.subSpec2 = subSpec2;
        return this ;
    }

    public String getSubSpecName2() {
        return subSpecName2;
    }

    public ProductSpecDetail setSubSpecName2(String subSpecName2) {
        this.subSpecName2 = subSpecName2;
        return this ;
    }

    public String getSubSpecName() {
        return subSpecName;
    }

    /**
     * The value is stored as given. It is not built from subSpecName1 and subSpecName2 here, so
     * setting either of those leaves this value unchanged.
     */
    public ProductSpecDetail setSubSpecName(String subSpecName) {
        this.subSpecName = subSpecName;
        return this ;
    }

    public Float getUnitPrice() {
        return unitPrice;
    }

    public ProductSpecDetail setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
        return this ;
    }

    public String getComment() {
        return comment;
    }

    public ProductSpecDetail setComment(String comment) {
        this.comment = comment;
        return this ;
    }

    public boolean isEnable() {
        return enable;
    }

    public ProductSpecDetail setEnable(boolean enable) {
        this.enable = enable;
        return this ;
    }

    /**
     * This is a primitive int, so a variant with no order set reads as 0.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public ProductSpecDetail setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this ;
    }
}
