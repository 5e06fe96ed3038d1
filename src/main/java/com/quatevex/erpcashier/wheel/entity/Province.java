/*
 * Holds a province's name and its own mutable list of cities; getCities returns that list itself,
 * so callers add cities through it.
 */
package com.quatevex.erpcashier.wheel.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省，含下属市
 */
public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
