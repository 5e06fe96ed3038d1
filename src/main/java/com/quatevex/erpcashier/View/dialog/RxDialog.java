/*
 * Base dialog that removes the title bar in each of its constructors. One constructor also sets
 * the window width to a fraction of the screen width and sets its gravity. Subclasses inherit the
 * title-less window and add their content after construction.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：去掉标题栏，可按屏幕宽度比例和位置摆放窗口
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxDialog(Context context) {
        super(context);
        initView();
    }

    public RxDialog(Activity context) {
        super(context);
        initView();
    }

    /**
     * @param widthRatio 窗口宽度占屏幕宽度的比例
     * @param gravity    窗口位置，如 Gravity.BOTTOM
     */
    public RxDialog(Context context, float widthRatio, int gravity) {
        super(context);
        initView();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Truncates to whole pixels: on a screen 1080 pixels wide, a ratio of 0.75 gives 810. The
        // height keeps the window's existing setting.
        layoutParams.width = (int) (dm.widthPixels * widthRatio);
        // Gravity places the window at an edge, for example Gravity.BOTTOM puts it at the bottom
        // of the screen.
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        // 子类在构造里 setContentView，去标题要在它之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
