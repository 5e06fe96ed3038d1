// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest.Request), which is not served on Maven
// Central.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 一个请求：地址、方法、参数、请求头；子类把响应体解析成结果类型
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod requestMethod;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private volatile boolean canceled;
    private volatile Call call;

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /**
     * 添加参数，GET 拼在地址后，POST 作为表单提交
     */
    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setUserAgent(String userAgent) {
        addHeader("User-Agent", userAgent);
    }

    public List<String[]> getParams() {
        return params;
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    /**
     * Cancelling goes through an OkHttp Call in this stub, whereas NoHttp 1.0.x connects through
     * HttpURLConnection.
     */
    public void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    /**
     * 取消请求：正在进行的连接被中断，队列不再回调结果
     */
    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * 把响应体解析成结果
     *
     * @param contentType 响应头 Content-Type，可能为 null
     * @param body        响应体
     */
    public abstract T parseResponse(String contentType, byte[] body) throws Exception;
}
