// Stand-in for com.baidu.ocr.sdk.model.Word (Baidu OCR SDK, a cloud service not served on Maven
// Central): one recognised field of an IDCardResult. The service is not reachable here, so none is
// ever made.
package com.baidu.ocr.sdk.model;

public class Word {
}
