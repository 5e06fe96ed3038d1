/*
 * Holds a global debug switch and writes messages to the Android debug log under one fixed tag
 * only while that switch is on.
 */
package com.quatevex.erpcashier.Util;

import android.util.Log;

/**
 * 日志，发布时在Application里关闭
 */
public class LogUtil {

    private static final String TAG = "ErpCashier";
    /**
     * Starts true, so logging stays on until setIsDebug(false) is called.
     */
    private static boolean isDebug = true;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void logPrint(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
