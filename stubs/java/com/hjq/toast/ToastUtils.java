// Stand-in for com.hjq.toast.ToastUtils (ToastUtils library, not served on Maven Central): shows
// android.widget.Toast messages from any thread, one at a time, in the style given to init().
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

public class ToastUtils {

    private static Application sApplication;
    private static ToastBlackStyle sStyle;
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application, ToastBlackStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void show(final CharSequence text) {
        // Calls made before init are dropped silently here. ToastUtils itself throws an
        // IllegalStateException when show is called before it has been initialised.
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(text);
                }
            });
        }
    }

    private static void showOnMain(CharSequence text) {
        // 新的提示替换正在显示的提示
        if (sToast != null) {
            sToast.cancel();
        }
        // 长文字显示久一些
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (sStyle != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 自定义样式的提示框（Android 11 起系统只显示文字提示）
            Toast toast = new Toast(sApplication);
            toast.setDuration(duration);
            toast.setView(createView(text));
            sToast = toast;
        } else {
            sToast = Toast.makeText(sApplication, text, duration);
        }
        sToast.show();
    }

    private static TextView createView(CharSequence text) {
        float density = sApplication.getResources().getDisplayMetrics().density;
        TextView view = new TextView(sApplication);
        view.setText(text);
        view.setTextColor(sStyle.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        int h = Math.round(sStyle.getPaddingHorizontal() * density);
        int v = Math.round(sStyle.getPaddingVertical() * density);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius() * density);
        view.setBackground(background);
        return view;
    }
}
