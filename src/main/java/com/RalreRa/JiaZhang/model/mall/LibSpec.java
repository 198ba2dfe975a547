/*
 * Plain record for one product specification: its ID, its name and its display order. Each setter
 * returns this, so values can be chained.
 */
package com.RalreRa.JiaZhang.model.mall;

public class LibSpec {

    private String specId ;//规格ID

    private String specName ;//规格

    /**
     * This is a primitive int, so an unset order reads as 0.
     */
    private int displayOrder ;//展示顺序


    public String getSpecId() {
        return specId;
    }

    public LibSpec setSpecId(String specId) {
        this.specId = specId;
        return this ;
    }

    public String getSpecName() {
        return specName;
    }

    public LibSpec setSpecName(String specName) {
        this.specName = specName;
        return this ;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public LibSpec setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this ;
    }
}
