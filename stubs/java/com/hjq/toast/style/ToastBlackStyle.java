// Stand-in for com.hjq.toast.style.ToastBlackStyle (ToastUtils library, not served on Maven
// Central): the look of the toasts, white text on a translucent black rounded box.
package com.hjq.toast.style;

import android.graphics.Color;

public class ToastBlackStyle {

    public int getBackgroundColor() {
        return 0xEE000000;
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    // sp
    public float getTextSize() {
        return 14f;
    }

    // dp
    public int getCornerRadius() {
        return 6;
    }

    // dp
    public int getPaddingHorizontal() {
        return 24;
    }

    // dp
    public int getPaddingVertical() {
        return 12;
    }
}
