/*
 * Holds one region's id and name together with its list of StreetArr entries, forming a
 * region-to-street level read through plain accessors. setStreetArr stores the list passed in, so
 * the caller's list and this object share one instance.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class RegionArr {
    private String region_id;
    private String region_name;
    /**
     * Null until set. Changes made through getStreetArr() alter the stored list directly.
     */
    private List<StreetArr> streetArr;
    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }
    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
    public String getRegion_name() {
        return region_name;
    }

    public void setStreetArr(List<StreetArr> streetArr) {
        this.streetArr = streetArr;
    }
    public List<StreetArr> getStreetArr() {
        return streetArr;
    }

}
