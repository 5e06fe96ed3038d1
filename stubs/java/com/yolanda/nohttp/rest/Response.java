// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest.Response), which is not served on Maven
// Central.
package com.yolanda.nohttp.rest;

/**
 * 一次请求的结果：响应码和解析后的结果；连接失败时响应码为 0，异常由 getException 给出
 */
public class Response<T> {

    private final int responseCode;
    private final T result;
    private final Exception exception;

    public Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
