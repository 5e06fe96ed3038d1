// Stand-in for com.baidu.ocr.sdk.model.Word (Baidu OCR SDK, a cloud service not served on Maven
// Central): one recognised field; its text is what toString() gives.
package com.baidu.ocr.sdk.model;

public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
