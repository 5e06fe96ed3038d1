// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest.OnResponseListener), which is not served on
// Maven Central.
package com.yolanda.nohttp.rest;

/**
 * 队列请求的回调，全部在主线程调用
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    /**
     * 拿到了服务器响应（任意响应码）
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 连接失败、超时等没有拿到响应
     */
    void onFailed(int what, Response<T> response);

    /**
     * 请求结束，成功、失败或取消之后都会调用
     */
    void onFinish(int what);
}
