// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK; the served
// com.umeng.umsdk:analytics:8.0.0 needs the Umeng common jar, which cannot be loaded on the JVM,
// and reports to Umeng's cloud service). Plain stand-in: page sessions and events are only
// written to the log when Umeng logging is on; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static final String TAG = "MobclickAgent";
    private static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onResume(Context context) {
        log("onResume " + name(context));
    }

    public static void onPause(Context context) {
        log("onPause " + name(context));
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }

    private static void log(String message) {
        if (UMConfigure.isDebugLog()) {
            Log.d(TAG, message);
        }
    }
}
