/*
 * Holds a city's name and its own mutable list of counties; callers add counties through the list
 * that getCounties returns.
 */
package com.quatevex.erpcashier.wheel.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市，含下属区/县
 */
public class City {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
