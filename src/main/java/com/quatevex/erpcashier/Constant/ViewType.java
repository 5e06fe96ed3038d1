/*
 * Two view kinds, stored and restored by ordinal.
 */
package com.quatevex.erpcashier.Constant;

/**
 * 列表项点击时放在控件tag里的视图类型，Utils.setViewTypeForTag存的是ordinal
 */
public enum ViewType {
    VIEW_TYPE_NONE,     //没有设置类型的控件
    VIEW_TYPE_ITEM;     //列表项

    /**
     * 根据ordinal取枚举，未知的值返回VIEW_TYPE_NONE
     */
    public static ViewType valueOf(int ordinal) {
        // Out-of-range input falls back to VIEW_TYPE_NONE. With two constants, 1 gives
        // VIEW_TYPE_ITEM, while -1 or 2 give VIEW_TYPE_NONE. Reordering the constants would change
        // what stored ordinals mean.
        if (ordinal < 0 || ordinal >= values().length) {
            return VIEW_TYPE_NONE;
        }
        return values()[ordinal];
    }
}
