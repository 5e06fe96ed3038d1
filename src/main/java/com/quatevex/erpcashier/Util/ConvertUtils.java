/*
 * Converts dp to pixels by delegating to Utils.dpToPx with the given context.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;

/**
 * 单位转换
 */
public class ConvertUtils {

    /**
     * dp转px
     */
    public static int toPx(Context context, float dp) {
        return Utils.dpToPx(context, dp);
    }
}
