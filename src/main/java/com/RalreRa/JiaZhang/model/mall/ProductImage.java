/*
 * Describes one product image: the image's own ID, the owning product's ID, its path and its place
 * in display order. The setters return this, so fields can be chained.
 */
package com.RalreRa.JiaZhang.model.mall;

/**
 * 产品图片（实体）
 *
 */

public class ProductImage {
    /**
     * 主键ID
     */
    private String pictureId ;

    /**
     * 产品主键ID
     */
    private String productId ;

    /**
     * 图片路径
     */
    private String imgPath ;

    /**
     * 展示顺序
     */
    private int displayOrder ;

    public String getPictureId() {
        return pictureId;
    }

    public ProductImage setPictureId(String pictureId) {
        this.pictureId = pictureId;
        return this ;
    }

    public String getProductId() {
        return productId;
    }

    public ProductImage setProductId(String productId) {
        this.productId = productId;
        return this ;
    }

    /**
     * Returns the path as stored; nothing here joins it with a host or a folder.
     */
    public String getImgPath() {
        return imgPath;
    }

    public ProductImage setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this ;
    }

    /**
     * This is a primitive int, so an image whose order was never set reads as 0.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public ProductImage setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this ;
    }
}
