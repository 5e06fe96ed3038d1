/*
 * Single request code, unwrapped with getValue() when the scan screen is started. Its value
 * differs from the scan result code 10002.
 */
package com.quatevex.erpcashier.Constant;

/**
 * startActivityForResult的请求码
 */
public enum RequestCode {
    REQUEST_CODE_SCAN(10001);   //扫码

    private int value;

    RequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
