// Stand-in for com.baidu.ocr.sdk.OnResultListener (Baidu OCR SDK, a cloud service not served on
// Maven Central): receives the result or the error of an OCR call.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
