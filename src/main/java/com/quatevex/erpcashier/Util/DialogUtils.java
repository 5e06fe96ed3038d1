/*
 * Sizes dropdown dialogs: up to 5 items wrap their content, while more get a fixed 200dp height (5
 * rows of 40dp) converted to pixels, e.g. 6 items give 200dp.
 */
package com.quatevex.erpcashier.Util;

import android.view.ViewGroup;

/**
 * 下拉选择弹窗
 */
public class DialogUtils {

    /*每行高度dp*/
    private static final int ITEM_HEIGHT = 40;
    /*最多显示的行数，超出后在弹窗里滚动*/
    private static final int MAX_ITEM = 5;

    /**
     * 根据选项数量得到弹窗高度：不超过5行时包裹内容，超过时固定为5行的高度
     */
    public static int getDialogHeight(int size) {
        if (size <= MAX_ITEM) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return ConvertUtils.toPx(RxTool.getContext(), ITEM_HEIGHT * MAX_ITEM);
    }
}
