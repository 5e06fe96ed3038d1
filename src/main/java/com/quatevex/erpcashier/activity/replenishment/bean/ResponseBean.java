/*
 * Holds a numeric code and a message text, and does no checking of either value itself.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

/**
 * 补货接口的结果：code 为 200 表示成功
 */
public class ResponseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
