// Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu OCR SDK, a cloud service not served on
// Maven Central): the token the OCR service grants for an API key. The service is not reachable
// here, so none is ever granted.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
