/*
 * Wraps a PopupWindow that is shown below an anchor view, optionally dimming the host Activity's
 * window while it is open. The nested builder writes straight into the private fields of one
 * CustomPopWindow, and create() calls build(), which makes the PopupWindow from those fields. The
 * show and dismiss methods do nothing until create() has run. The dimming is applied inside
 * build(), so the window darkens when create() is called, not when the popup is shown. It is
 * undone only by the popup's own dismiss callback.
 */
package com.quatevex.erpcashier.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：new CustomPopWindow.PopupWindowBuilder(context).setView(view).size(w, h)
 * .enableBackgroundDark(true).setBgDarkAlpha(0.7f).create().showAsDropDown(anchor, x, y)
 */
public class CustomPopWindow {

    /**
     * Read only when the PopupWindow is created in build(); changing it later has no effect on a
     * popup that already exists.
     */
    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    //弹出时背景是否变暗
    private boolean mIsBackgroundDark;
    private float mBackgroundDarkValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Stays null until build() runs, which is why every public method checks it first.
     */
    private PopupWindow mPopupWindow;
    //变暗的窗口，context 不是 Activity 时为空
    private Window mWindow;

    protected CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /**
     * The gravity sets which edge of the anchor the popup lines up with; xOff and yOff are then
     * applied from that edge.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        // Width and height default to WRAP_CONTENT unless size() was called on the builder.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // A non-null background is what lets the focusable, outside-touchable popup close on an
        // outside touch or the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 点外面或返回键关闭
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Dimming needs an Activity window; for any other Context, mWindow stays null and the flag
        // is silently ignored. For example, with alpha 0.7 the whole Activity window becomes 70%
        // opaque as soon as create() returns.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mBackgroundDarkValue;
            mWindow.setAttributes(params);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity only when this popup dimmed the window; a popup that never
                // dimmed leaves the window's alpha untouched.
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                }
                // The caller's listener runs after the alpha is restored, so it already sees the
                // window at full opacity.
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        /**
         * Each builder owns exactly one instance, so calling create() twice builds a second
         * PopupWindow on the same object and replaces the first.
         */
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            this(new CustomPopWindow(context));
        }

        protected PopupWindowBuilder(CustomPopWindow popWindow) {
            mCustomPopWindow = popWindow;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        /**
         * Expected as an alpha between 0 and 1, where lower is darker; it only matters when
         * enableBackgroundDark(true) is also set.
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
