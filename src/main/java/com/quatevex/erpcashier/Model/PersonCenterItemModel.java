/*
 * Immutable entry for the personal center list, with id, name and drawresID fixed in the
 * constructor and read through getters.
 */
package com.quatevex.erpcashier.Model;

/**
 * 个人中心的一个入口：id 为控件 id，drawresID 为图标
 */
public class PersonCenterItemModel {
    private int id;
    private String name;
    private int drawresID;

    /**
     * No setters, so every field keeps its constructor value.
     */
    public PersonCenterItemModel(int id, String name, int drawresID) {
        this.id = id;
        this.name = name;
        this.drawresID = drawresID;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawresID() {
        return drawresID;
    }
}
