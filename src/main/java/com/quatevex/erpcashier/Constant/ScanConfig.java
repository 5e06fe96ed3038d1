/*
 * Detects the device maker at runtime. The literal is the receiver of equalsIgnoreCase, so a null
 * manufacturer gives false rather than an exception.
 */
package com.quatevex.erpcashier.Constant;

import android.os.Build;

/**
 * 扫码配置
 */
public class ScanConfig {

    /**
     * 是否商米设备（商米设备用自带的扫码和打印）
     */
    public static boolean isSUNMI() {
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
