/*
 * Drop-down popup for the bill pages. It reuses CustomPopWindow's behaviour but narrows the return
 * types. Each show and builder method is overridden only to call the parent and return this as the
 * subclass type, so chained calls such as new PopupWindowBuilder(ctx).setView(v).size(w,
 * h).create().showAsDropDown(anchor, 0, 0) stay typed as BillCustomPopWindow. The private
 * constructor means an instance can only come from this builder.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 单据页用的下拉弹窗，用法与 CustomPopWindow 相同
 */
public class BillCustomPopWindow extends CustomPopWindow {

    private BillCustomPopWindow(Context context) {
        super(context);
    }

    @Override
    public BillCustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    @Override
    public BillCustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public static class PopupWindowBuilder extends CustomPopWindow.PopupWindowBuilder {

        public PopupWindowBuilder(Context context) {
            // The builder hands the parent a BillCustomPopWindow, so the parent configures this
            // subclass instance and not a plain CustomPopWindow.
            super(new BillCustomPopWindow(context));
        }

        @Override
        public PopupWindowBuilder setView(View view) {
            super.setView(view);
            return this;
        }

        @Override
        public PopupWindowBuilder size(int width, int height) {
            super.size(width, height);
            return this;
        }

        @Override
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            super.enableBackgroundDark(isDark);
            return this;
        }

        @Override
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            super.setBgDarkAlpha(darkValue);
            return this;
        }

        @Override
        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            super.setOnDissmissListener(onDismissListener);
            return this;
        }

        @Override
        public BillCustomPopWindow create() {
            // The cast works because the parent builder was given a BillCustomPopWindow in this
            // builder's constructor, so create() returns that same instance.
            return (BillCustomPopWindow) super.create();
        }
    }
}
