/*
 * View types are stored in tags by ordinal through CommonUtils and read back with valueOf(int).
 */
package com.quatevex.common.Constant;

/**
 * 公共控件的视图类型，按序号存在控件的 tag 里
 */
public enum ViewType {
    //没有设置类型的控件
    VIEW_TYPE_DEFAULT,
    //对话框确定按钮
    VIEW_TYPE_DIALOG_CONFIRM;

    /**
     * 序号转换为类型，超出范围时返回 VIEW_TYPE_DEFAULT
     */
    public static ViewType valueOf(int ordinal) {
        ViewType[] values = values();
        // -1, which the tag getter returns when no tag is set, ends up here.
        if (ordinal < 0 || ordinal >= values.length) {
            return VIEW_TYPE_DEFAULT;
        }
        return values[ordinal];
    }
}
