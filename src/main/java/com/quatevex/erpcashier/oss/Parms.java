/*
 * Pairs a put result with the request that produced it. Both are kept in package-private fields
 * that the constructor sets and the getters and setters expose, and neither is checked, so either
 * may be null.
 */
package com.quatevex.erpcashier.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class Parms {

    //上传文件结果
    PutObjectResult mResult;

    //上传文件请求
    PutObjectRequest mRequest;

    public Parms(PutObjectResult result, PutObjectRequest request) {
        mResult = result;
        mRequest = request;
    }

    public PutObjectResult getResult() {
        return mResult;
    }

    public void setResult(PutObjectResult result) {
        mResult = result;
    }

    public PutObjectRequest getRequest() {
        return mRequest;
    }

    public void setRequest(PutObjectRequest request) {
        mRequest = request;
    }

}
