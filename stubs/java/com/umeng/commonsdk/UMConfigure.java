// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK). The served
// com.umeng.umsdk:common:2.0.0 jar cannot be loaded on the JVM (its Java 7 class files carry no
// stack-map frames, so the verifier rejects them), and the analytics service it reports to is a
// cloud service. This plain stand-in keeps the configuration; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static final String TAG = "UMConfigure";

    private static boolean sLogEnabled;
    private static boolean sProcessEvent;
    private static boolean sInitialized;
    private static String sAppKey;
    private static String sChannel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sInitialized = true;
        if (sLogEnabled) {
            Log.d(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void setProcessEvent(boolean processEvent) {
        sProcessEvent = processEvent;
    }

    public static boolean isDebugLog() {
        return sLogEnabled;
    }
}
