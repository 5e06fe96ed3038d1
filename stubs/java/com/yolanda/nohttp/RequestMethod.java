// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.RequestMethod), which is not served on Maven
// Central. Only the methods the app uses.
package com.yolanda.nohttp;

/**
 * HTTP 请求方法
 */
public enum RequestMethod {
    GET,
    POST
}
