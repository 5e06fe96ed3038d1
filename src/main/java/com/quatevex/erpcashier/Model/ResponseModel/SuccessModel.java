/*
 * Holds just a result code and message, without the shared ResponseCommonModel fields, for calls
 * whose only useful output is whether they worked.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

/**
 * 只看结果的返回：code 为 0 或 200 表示成功
 */
public class SuccessModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
