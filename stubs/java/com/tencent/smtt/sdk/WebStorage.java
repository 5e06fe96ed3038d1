// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.tbs:tbssdk): the served jar deadlocks
// under Robolectric (its init thread holds a static lock while waiting on a prefs commit that never
// ends), so pages are shown by the platform WebView, as X5 itself does when its core is missing.
// Web storage (localStorage, Web SQL) is the platform's.
package com.tencent.smtt.sdk;

public class WebStorage {

    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }
}
