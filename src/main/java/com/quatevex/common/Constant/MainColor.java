/*
 * Process-wide holder for the theme's primary color, created lazily by getInstance. It returns
 * black until CommonActivity.onCreate stores the colorPrimary resource, and each later activity
 * creation overwrites it.
 */
package com.quatevex.common.Constant;

import android.graphics.Color;

/**
 * 主题主色，CommonActivity 创建时从 colorPrimary 资源读入
 */
public class MainColor {

    private static MainColor instance;

    private int colorPrimary = Color.BLACK;

    public static MainColor getInstance() {
        if (instance == null) {
            instance = new MainColor();
        }
        return instance;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }
}
