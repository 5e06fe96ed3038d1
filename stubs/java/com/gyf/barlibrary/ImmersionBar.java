// Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x, not served on Maven Central):
// colours the status bar of an activity, or lets the content draw under a transparent status bar
// with a placeholder view sized to it, and switches the status-bar icons to dark.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {

    // 每个 Activity 一个实例，destroy 时移除
    private static final Map<Activity, ImmersionBar> sBars = new HashMap<>();

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private float mStatusBarAlpha = 0f;
    private View mStatusBarView;
    private boolean mFitsSystemWindows;
    private int mContentColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private float mDarkFontAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        synchronized (sBars) {
            ImmersionBar bar = sBars.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                sBars.put(activity, bar);
            }
            return bar;
        }
    }

    public ImmersionBar statusBarAlpha(@FloatRange(from = 0f, to = 1f) float alpha) {
        mStatusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits, @ColorRes int contentColor) {
        mFitsSystemWindows = fits;
        mContentColor = ContextCompat.getColor(mActivity, contentColor);
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mStatusBarAlpha = 1f;
        return this;
    }

    /**
     * 状态栏字体深色；系统不支持深色字体时，用 alpha 把状态栏压暗，保证白色字体可见
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, @FloatRange(from = 0f, to = 1f) float alpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = applyAlpha(mStatusBarColor, mStatusBarAlpha);
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons come only from the API 23 light-status-bar flag. ImmersionBar also sets dark
        // status-bar text through the MIUI and Flyme system settings on older versions of those
        // systems, which this stub never does.
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blend(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (mFitsSystemWindows) {
            // 内容留在状态栏下方，背景用指定颜色
            if (root != null) {
                root.setFitsSystemWindows(true);
                root.setBackgroundColor(mContentColor);
            }
        } else {
            // 内容延伸到状态栏下，由占位 View 撑出状态栏高度
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (root != null) {
                root.setFitsSystemWindows(false);
            }
            if (mStatusBarView != null) {
                ViewGroup.LayoutParams params = mStatusBarView.getLayoutParams();
                if (params != null) {
                    params.height = getStatusBarHeight(mActivity);
                    mStatusBarView.setLayoutParams(params);
                }
            }
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
        window.setStatusBarColor(color);
    }

    public void destroy() {
        synchronized (sBars) {
            sBars.remove(mActivity);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int applyAlpha(int color, float alpha) {
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    private static int blend(int color, int with, float ratio) {
        float keep = 1f - ratio;
        return Color.argb(Color.alpha(color) == 0 ? Math.round(255 * ratio) : Color.alpha(color),
                Math.round(Color.red(color) * keep + Color.red(with) * ratio),
                Math.round(Color.green(color) * keep + Color.green(with) * ratio),
                Math.round(Color.blue(color) * keep + Color.blue(with) * ratio));
    }
}
