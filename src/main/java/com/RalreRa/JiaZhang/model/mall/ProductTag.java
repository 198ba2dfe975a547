/*
 * Plain record for a product tag: its ID, its name and its display order. The setters return this,
 * so they can be chained.
 */
package com.RalreRa.JiaZhang.model.mall;

public class ProductTag {

    private String tagId ;//标签ID
    private String tagName ;//标签名称
    /**
     * This is a primitive int, so an unset order reads as 0.
     */
    private int displayOrder ;//展示顺序

    public String getTagId() {
        return tagId;
    }

    public ProductTag setTagId(String tagId) {
        this.tagId = tagId;
        return this ;
    }

    public String getTagName() {
        return tagName;
    }

    public ProductTag setTagName(String tagName) {
        this.tagName = tagName;
        return this ;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public ProductTag setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this ;
    }
}
