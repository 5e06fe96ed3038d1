/*
 * Receives the outcome of an OssService upload: onSuccess gets the presigned URL on the main
 * thread, onFailure gets exceptions that may be null, and onProgress gets byte counts.
 */
package com.quatevex.erpcashier.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface UploadCallback {

    void onSuccess(String url);

    void onFailure(ClientException clientException, ServiceException serviceException);

    void onProgress(PutObjectRequest request, long currentSize, long totalSize);
}
