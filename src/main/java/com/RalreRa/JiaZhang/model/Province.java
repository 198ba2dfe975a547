/*
 * Area subclass that acts as the first level of a linkage picker, handing back its cities as the
 * second level.
 */
package com.RalreRa.JiaZhang.model;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.LinkageFirst;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area implements LinkageFirst<City> {
    /**
     * Starts as an empty list, not null, so getSeconds returns a usable list until setCities
     * replaces it.
     */
    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(String areaName) {
        super(areaName);
    }

    public Province(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public List<City> getSeconds() {
        return getCities();
    }
}
