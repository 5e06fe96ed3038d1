/*
 * Provides a ScrollView whose fling covers less distance because the starting velocity is divided
 * by SLOW_RATE.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 惯性滑动较慢的 ScrollView
 */
public class SlowScrollView extends ScrollView {

    //惯性速度缩小的倍数
    private static final int SLOW_RATE = 3;

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fling(int velocityY) {
        // Integer division: 4000 px/s becomes 1333, and any velocity below 3 in size becomes 0, so
        // no fling happens.
        super.fling(velocityY / SLOW_RATE);
    }
}
