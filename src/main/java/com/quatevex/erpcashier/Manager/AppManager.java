/*
 * Holds process-wide static state: the Application set through Ext.init and returned by
 * getContext, the launched flag, and two fixed tip strings.
 */
package com.quatevex.erpcashier.Manager;

import android.app.Application;
import android.content.Context;

/**
 * 应用状态：是否已经过启动页、全局Context、通用提示语
 */
public class AppManager {

    /**
     * 启动页走完后置为true，之前打开的页面都会先跳回启动页
     */
    public static boolean launched = false;

    private static Application sApplication;

    public static class Ext {
        /**
         * 在Application里初始化
         */
        public static void init(Application application) {
            // getContext returns null until this has run.
            sApplication = application;
        }
    }

    public static Context getContext() {
        // Returns the Application itself, which lives as long as the process.
        return sApplication;
    }

    /**
     * 数据解析失败的提示
     */
    public static String parseFailedTip() {
        return "数据解析失败";
    }

    /**
     * 没有网络的提示
     */
    public static String offlineTip() {
        return "请检查您的网络";
    }
}
