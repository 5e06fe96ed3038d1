/*
 * Holds a county's name, which has no setter and no child list.
 */
package com.quatevex.erpcashier.wheel.entity;

/**
 * 区/县
 */
public class County {
    private String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
