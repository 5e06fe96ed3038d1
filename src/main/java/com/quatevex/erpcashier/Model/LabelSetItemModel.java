/*
 * Immutable holder for one label setting: id, name and on/off state are fixed at construction.
 */
package com.quatevex.erpcashier.Model;

/**
 * 标签打印设置的一项及其开关状态
 */
public class LabelSetItemModel {
    private int id;
    private String name;
    private boolean open;

    public LabelSetItemModel(int id, String name, boolean open) {
        this.id = id;
        this.name = name;
        this.open = open;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * No setter exists, so showing a toggled state needs a new instance.
     */
    public boolean isOpen() {
        return open;
    }
}
