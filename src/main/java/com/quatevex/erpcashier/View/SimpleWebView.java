/*
 * Provides an X5 WebView that turns on JavaScript and DOM storage in both constructors and keeps
 * the other default settings.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的 WebView，默认打开 JavaScript 和 DOM 存储
 */
public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        super(context);
        initSettings();
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * Called from both constructors so inflated and code-created views get the same settings.
     */
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
