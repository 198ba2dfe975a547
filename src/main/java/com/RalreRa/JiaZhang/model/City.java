/*
 * Second level of a province, city and county linkage picker: a City is an Area that also hands
 * its counties to the picker as the third level through getThirds. counties starts as an empty
 * list, so getThirds returns null only after setCounties(null).
 */
package com.RalreRa.JiaZhang.model;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.LinkageSecond;

import java.util.ArrayList;
import java.util.List;

public class City extends Area implements LinkageSecond<County> {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaName) {
        super(areaName);
    }

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    @Override
    public List<County> getThirds() {
        return getCounties();
    }
}
