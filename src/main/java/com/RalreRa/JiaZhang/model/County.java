/*
 * County node for the qqtheme linkage picker. It extends Area with a parent city id and a list of
 * SchoolArr entries.
 */
package com.RalreRa.JiaZhang.model;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.LinkageThird;

import java.util.ArrayList;
import java.util.List;

public class County extends Area implements LinkageThird {
    /**
     * AddressPicker's provider sets this while flattening the tree. It is null before then unless
     * setCityId is called.
     */
    private String cityId;
    /**
     * Starts as an empty list, so getSchoolArrs is non-null unless setSchoolArrs is given null.
     */
    private List<SchoolArr> schoolArrs = new ArrayList<>();

    public County() {
    }
    public County(String areaId) {
        super(areaId);
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public void setSchoolArrs(List<SchoolArr> schoolArrs) {
        this.schoolArrs = schoolArrs;
    }

    public List<SchoolArr> getSchoolArrs() {
        return schoolArrs;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
