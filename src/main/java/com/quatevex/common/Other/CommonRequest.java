/*
 * NoHttp StringRequest carrying an int what, which addRequest passes to the queue and gets back in
 * the result callbacks. GET is the default method, and alarm is read both when the request is
 * added and when it finishes.
 */
package com.quatevex.common.Other;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * 公共字符串请求，what 区分回调的是哪个接口
 */
public class CommonRequest extends StringRequest {

    //请求期间是否显示加载框
    public boolean alarm;

    private int what;

    public CommonRequest(String url, int what) {
        this(url, what, RequestMethod.GET);
    }

    public CommonRequest(String url, int what, RequestMethod requestMethod) {
        super(url, requestMethod);
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    /**
     * 以 Ajax 方式请求（带 X-Requested-With 头），商城接口据此返回 JSON
     */
    public void setAjax(boolean ajax) {
        // Passing false adds nothing and does not remove a header added earlier.
        if (ajax) {
            addHeader("X-Requested-With", "XMLHttpRequest");
        }
    }
}
