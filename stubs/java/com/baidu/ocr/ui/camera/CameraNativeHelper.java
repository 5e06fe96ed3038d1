// Stand-in for com.baidu.ocr.ui.camera.CameraNativeHelper (Baidu OCR UI module): the native
// quality-check model for the ID-card camera. Its native libraries are not here, so init reports
// through the callback that the model cannot be loaded.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    /** 本地模型加载失败 */
    public static final int NATIVE_INIT_FAIL = -1;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(NATIVE_INIT_FAIL, new UnsupportedOperationException("本地质量检测模型不可用"));
        }
    }
}
