// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.tbs:tbssdk): the served jar deadlocks
// under Robolectric (its init thread holds a static lock while waiting on a prefs commit that never
// ends), so pages are shown by the platform WebView, as X5 itself does when its core is missing.
// sdk.WebView calls these from the platform WebChromeClient it sets on its platform WebView.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** true: the client keeps filePathCallback and answers it later. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /** What the page asked the chooser for; the app reads nothing of it. */
    public static class FileChooserParams {
    }
}
