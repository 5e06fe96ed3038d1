// Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK). Recognition is done by Baidu's cloud
// service, which cannot be reached here: every call reports through the caller's onError that
// recognition is unavailable, on the main thread as the SDK does.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    /** 云端识别服务不可用 */
    public static final int SERVICE_UNAVAILABLE = -1;

    private static OCR sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance() {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        unavailable(listener);
    }

    // 没有取得授权，没有 license
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    private void unavailable(final OnResultListener<?> listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(SERVICE_UNAVAILABLE, "文字识别服务不可用"));
            }
        });
    }
}
