/*
 * Callbacks for one image load, each given the image URI and target view; failure arrives as a
 * plain string, and completion carries the loaded Bitmap.
 */
package com.quatevex.common.Interface;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载回调，失败原因以字符串给出
 */
public interface SimpleImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, String failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
