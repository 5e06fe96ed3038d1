// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.NoHttp), which is not served on Maven Central.
// Requests go out through okhttp 3.12; one java.net.CookieManager keeps the cookies of every
// request, synchronous or queued.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.StringRequest;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * NoHttp 入口：初始化、创建请求、同步执行请求、请求队列和共享的 Cookie 管理器
 */
public class NoHttp {

    private static Context sContext;

    /**
     * Cookies are kept only in memory here and are lost when the process ends. NoHttp itself keeps
     * them in a database-backed cookie store by default.
     */
    private static final CookieManager sCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private static final OkHttpClient sClient = new OkHttpClient();

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 所有请求共用的 Cookie 管理器
     */
    public static CookieManager getCookieManager() {
        return sCookieManager;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /**
     * 请求队列，响应在主线程回调
     */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /**
     * 在当前线程同步执行请求，阻塞直到拿到响应或失败
     */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        try {
            okhttp3.Request httpRequest = buildRequest(request);
            URI uri = httpRequest.url().uri();
            Call call = sClient.newCall(httpRequest);
            request.setCall(call);
            okhttp3.Response httpResponse = call.execute();
            try {
                sCookieManager.put(uri, httpResponse.headers().toMultimap());
                byte[] body = httpResponse.body() == null ? new byte[0] : httpResponse.body().bytes();
                String contentType = httpResponse.header("Content-Type");
                T result = request.parseResponse(contentType, body);
                Logger.d(request.getRequestMethod() + " " + request.url() + " -> " + httpResponse.code());
                return new Response<T>(httpResponse.code(), result, null);
            } finally {
                httpResponse.close();
            }
        } catch (Exception e) {
            Logger.d(request.getRequestMethod() + " " + request.url() + " failed: " + e);
            return new Response<T>(0, null, e);
        }
    }

    private static okhttp3.Request buildRequest(Request<?> request) throws IOException {
        List<String[]> params = request.getParams();
        HttpUrl url = HttpUrl.get(request.url());
        RequestBody body = null;
        if (request.getRequestMethod() == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (String[] param : params) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            url = urlBuilder.build();
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String[] param : params) {
                formBuilder.add(param[0], param[1]);
            }
            body = formBuilder.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).method(request.getRequestMethod().name(), body);
        for (String[] header : request.getHeaders()) {
            builder.addHeader(header[0], header[1]);
        }
        // 带上共享 Cookie 管理器里匹配此地址的 Cookie
        Map<String, List<String>> cookieHeaders = sCookieManager.get(url.uri(), Collections.<String, List<String>>emptyMap());
        for (Map.Entry<String, List<String>> entry : cookieHeaders.entrySet()) {
            List<String> values = entry.getValue();
            if (values != null && !values.isEmpty()) {
                builder.addHeader(entry.getKey(), join(values));
            }
        }
        return builder.build();
    }

    private static String join(List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
