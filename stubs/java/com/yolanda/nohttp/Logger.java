// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.Logger), which is not served on Maven Central.
package com.yolanda.nohttp;

import android.util.Log;

/**
 * NoHttp 的日志开关，打开后每个请求和响应码写入 logcat
 */
public class Logger {

    private static final String TAG = "NoHttp";

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
