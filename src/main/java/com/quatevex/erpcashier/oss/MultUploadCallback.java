/*
 * Three callbacks: success and failure take no arguments, and onNext takes one URL string.
 */
package com.quatevex.erpcashier.oss;

public interface MultUploadCallback {

    void onSuccess();

    void onFailure();

    void onNext(String url);
}
