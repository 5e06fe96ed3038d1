// Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR SDK, a cloud service not served on
// Maven Central): the error an OCR call reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
