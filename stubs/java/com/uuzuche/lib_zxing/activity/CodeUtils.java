// Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils (zxing-library, not served on Maven
// Central): hands the capture layout to a CaptureFragment, keeps the torch switch (there is no
// camera to light) and defines the scan-result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    private static boolean sLightOn;

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 闪光灯开关；这里没有相机，只记下开关状态
     */
    public static void isLightEnable(boolean isEnable) {
        sLightOn = isEnable;
    }
}
