// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.tbs:tbssdk): the served jar deadlocks
// under Robolectric (its init thread holds a static lock while waiting on a prefs commit that never
// ends), so pages are shown by the platform WebView, as X5 itself does when its core is missing.
// Hands on to the platform CookieSyncManager (used below API 21).
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager sInstance;

    private final android.webkit.CookieSyncManager mManager;

    private CookieSyncManager(android.webkit.CookieSyncManager manager) {
        mManager = manager;
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager(android.webkit.CookieSyncManager.createInstance(context));
        }
        return sInstance;
    }

    /** The one createInstance made. */
    public static synchronized CookieSyncManager getInstance() {
        return sInstance;
    }

    public void sync() {
        mManager.sync();
    }
}
