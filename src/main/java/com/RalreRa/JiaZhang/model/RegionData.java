/*
 * A city id and name with its list of RegionArr entries.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * One city with its regions. The key of the region list is "RegionArr".
 */
public class RegionData {
    private String city_id;
    private String city_name;
    /**
     * The field name must stay exactly RegionArr for a field-name based parser to fill it;
     * renaming it leaves the list null.
     */
    private List<RegionArr> RegionArr;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<RegionArr> getRegionArr() {
        return RegionArr;
    }

    public void setRegionArr(List<RegionArr> RegionArr) {
        this.RegionArr = RegionArr;
    }
}
