/*
 * Holds one rotating home-page banner: an image path, its place in display order, a product ID or
 * URL to jump to, and creation and update times. Each setter returns this, so a banner can be
 * filled in one chained expression.
 */
package com.RalreRa.JiaZhang.model.mall;

import java.util.Date;

/**
 * 首页滚动的推广（实体）
 *
 */

public class ConfBanner {
    /**
     * 主键ID
     */
    private String bannerId ;

    /**
     * 图片所在地址
     */
    private String imgPath ;

    /**
     * 展示顺序
     */
    private Integer displayOrder ;

    /**
     * 跳转的商品ID
     */
    private String productId ;

    /**
     * 跳转到的URL地址
     */
    private String urlPath ;

    /**
     * 创建时间
     */
    private Date createTime ;

    /**
     * 更新时间
     */
    private Date updateTime ;


    public String getBannerId() {
        return bannerId;
    }

    /**
     * Like every setter here, it stores the value and returns this same instance, so calls chain,
     * e.g. new ConfBanner().setBannerId(id).setImgPath(path).
     */
    public ConfBanner setBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this ;
    }

    public String getImgPath() {
        return imgPath;
    }

    public ConfBanner setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this ;
    }

    /**
     * This is a boxed Integer, so an unset order reads as null rather than 0, and unboxing it into
     * an int would then throw.
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public ConfBanner setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
        return this ;
    }

    public String getProductId() {
        return productId;
    }

    public ConfBanner setProductId(String productId) {
        this.productId = productId;
        return this ;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public ConfBanner setUrlPath(String urlPath) {
        this.urlPath = urlPath;
        return this ;
    }

    /**
     * Returns the stored Date reference itself, so changing that object also changes this banner's
     * time.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public ConfBanner setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this ;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public ConfBanner setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this ;
    }

}
