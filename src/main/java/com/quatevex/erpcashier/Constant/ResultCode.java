/*
 * Single result code for the scan screen, read through getValue(). Its value differs from the scan
 * request code 10001.
 */
package com.quatevex.erpcashier.Constant;

/**
 * setResult的结果码
 */
public enum ResultCode {
    RESULT_CODE_SCAN(10002);    //扫码

    private int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
