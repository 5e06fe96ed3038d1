/*
 * Provides an X5 WebView for viewing document pages. Both constructors run init(), which turns on
 * JavaScript and DOM storage, fits wide pages to the view width, and installs a client that keeps
 * link navigation inside this view.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 显示协议、隐私政策等文档页的 X5 WebView，页面里的链接也在本控件里打开
 */
public class PDFView extends WebView {

    public PDFView(Context context) {
        super(context);
        init();
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode zooms the page out so its full width fits the
        // view on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true marks it as handled, so the SDK does not
                // pass the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
