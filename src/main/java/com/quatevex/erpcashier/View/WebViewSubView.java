/*
 * Provides an X5 WebViewClient that reports each finished page URL to an optional CallbackMethod.
 */
package com.quatevex.erpcashier.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 的 WebViewClient，页面加载完成后通过 CallbackMethod 通知调用方
 */
public class WebViewSubView extends WebViewClient {

    private CallbackMethod callbackMethod;

    public void setCallbackMethod(CallbackMethod callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The SDK's own handling runs first, then the caller is told the URL that finished;
        // without a callback set, nothing else happens.
        super.onPageFinished(webView, url);
        if (callbackMethod != null) {
            callbackMethod.onPageFinished(url);
        }
    }

    public interface CallbackMethod {
        void onPageFinished(String url);
    }
}
