// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.tbs:tbssdk): the served jar deadlocks
// under Robolectric (its init thread holds a static lock while waiting on a prefs commit that never
// ends), so pages are shown by the platform WebView, as X5 itself does when its core is missing.
// Handed to WebViewClient.onReceived*Error; the app reads no member of it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
