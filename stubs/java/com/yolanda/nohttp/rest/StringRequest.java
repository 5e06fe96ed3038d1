// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest.StringRequest), which is not served on Maven
// Central.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * 结果为字符串的请求，按 Content-Type 的字符集解码，没有时用 UTF-8
 */
public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(String contentType, byte[] body) {
        Charset charset = Charset.forName("UTF-8");
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        if (mediaType != null && mediaType.charset() != null) {
            charset = mediaType.charset();
        }
        return new String(body, charset);
    }
}
