package com.quatevex.erpcashier.Constant;

/**
 * setResult的结果码
 */
public enum ResultCode {
    // 与REQUEST_CODE_SCAN取同一个值：GoodsScanActivity以请求码作为结果码返回
    RESULT_CODE_SCAN(10001);    //扫码

    private int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
