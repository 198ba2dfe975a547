/*
 * Holds one mall product: its name and type, its delivery mode, the price range, the cover, the
 * images, the spec levels and the spec detail rows. Every setter returns this, so the product can
 * be filled in one chained expression. DELIVERY_MAIL is the only delivery value the code tests.
 * Both Product.needAddress and Order.needAddress compare against it, so changing this text changes
 * both checks.
 */
package com.RalreRa.JiaZhang.model.mall;

import java.util.List;

/**
 * 商城产品（实体）
 */
public class Product {

    /**
     * Must match the deliveryType text exactly, since the comparison uses equals. The other mode,
     * 统一发放, has no constant here; any value that is not this one falls into that case.
     */
    public static final String DELIVERY_MAIL = "邮寄";

    private String productId ;//产品ID
    private String productName ;//产品名称
    private String productType ;//产品类型
    private String deliveryType ;//配送方式：邮寄 或 统一发放
    private String comment ;//产品描述
    /**
     * Boxed Floats, so either price may be null; per its field comment, maxPrice is null when the
     * product has a single price.
     */
    private Float minPrice ;//最低单价
    private Float maxPrice ;//最高单价（单一价格时为空）
    private String coverPath ;//封面图
    /**
     * The three lists are stored as passed, by reference. A change made to a list after its setter
     * is called also shows through the getter.
     */
    private List<ProductImage> productImageList ;//产品图
    private List<LibSpec> productSpecs ;//产品规格（最多两级）
    private List<ProductSpecDetail> productSpecDetailList ;//规格明细

    public String getProductId() {
        return productId;
    }

    public Product setProductId(String productId) {
        this.productId = productId;
        return this ;
    }

    public String getProductName() {
        return productName;
    }

    public Product setProductName(String productName) {
        this.productName = productName;
        return this ;
    }

    public String getProductType() {
        return productType;
    }

    public Product setProductType(String productType) {
        this.productType = productType;
        return this ;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public Product setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this ;
    }

    public String getComment() {
        return comment;
    }

    public Product setComment(String comment) {
        this.comment = comment;
        return this ;
    }

    public Float getMinPrice() {
        return minPrice;
    }

    public Product setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
        return this ;
    }

    public Float getMaxPrice() {
        return maxPrice;
    }

    public Product setMaxPrice(Float maxPrice) {
        this.maxPrice = maxPrice;
        return this ;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public Product setCoverPath(String coverPath) {
        this.coverPath = coverPath;
        return this ;
    }

    public List<ProductImage> getProductImageList() {
        return productImageList;
    }

    public Product setProductImageList(List<ProductImage> productImageList) {
        this.productImageList = productImageList;
        return this ;
    }

    public List<LibSpec> getProductSpecs() {
        return productSpecs;
    }

    public Product setProductSpecs(List<LibSpec> productSpecs) {
        this.productSpecs = productSpecs;
        return this ;
    }

    public List<ProductSpecDetail> getProductSpecDetailList() {
        return productSpecDetailList;
    }

    public Product setProductSpecDetailList(List<ProductSpecDetail> productSpecDetailList) {
        this.productSpecDetailList = productSpecDetailList;
        return this ;
    }

    /**
     * 邮寄的产品下单时要选收货地址；统一发放的产品由学校发放，不要地址。
     */
    public boolean needAddress() {
        // The constant comes first, so a product whose deliveryType is null returns false and
        // needs no address.
        return DELIVERY_MAIL.equals(deliveryType);
    }
}
