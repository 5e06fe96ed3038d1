/*
 * Callbacks for an OSS object download: onSuccess gets the GetObject request and result, onFailure
 * gets a client-side and a service-side exception, and onProgress gets the bytes so far and the
 * total size.
 */
package com.quatevex.erpcashier.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public interface DownloadCallback {

    void onSuccess(GetObjectRequest request, GetObjectResult result);

    void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException);

    void onProgress(GetObjectRequest request, long currentSize, long totalSize);

}
