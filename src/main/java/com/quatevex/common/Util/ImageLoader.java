/*
 * Wraps the Universal Image Loader singleton so every call here shares one lazily built set of
 * display options: loading and error drawables, memory and disk caching, a fade-in and RGB_565
 * bitmaps. Callers set ic_stub and ic_error before the first load, because options are built only
 * when both are present and are then reused. The two displayImage overloads bind a uri to an
 * ImageView through a view tag to skip repeat loads. loadImage and loadImageSync fetch bitmaps
 * without a view.
 */
package com.quatevex.common.Util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.quatevex.common.Interface.SimpleImageLoadingListener;
import com.quatevex.common.R;

public class ImageLoader {
    /**
     * Fade-in duration in milliseconds for FadeInBitmapDisplayer. It is read only when options are
     * built, so a later change has no effect until getDefaultConfig runs again.
     */
    public static int FADE_TIME = 600;
    /**
     * Shared options cache. It stays null until both drawables are set and a config is requested.
     */
    public static DisplayImageOptions options;
    public static Drawable ic_stub;
    public static Drawable ic_error;

    public static DisplayImageOptions getDefaultConfig() {

        // Without both drawables nothing is built, and the previous options, possibly null, are
        // returned. With both set, each call builds a fresh object and replaces the cache.
        if (ic_stub != null && ic_error != null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(ic_stub)
                    .showImageOnFail(ic_error)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(FADE_TIME))
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return options;
    }

    /**
     * Once the cache exists it is returned as is, so later changes to the drawables or FADE_TIME
     * are ignored by every loader method.
     */
    private static DisplayImageOptions getConfig() {
        if (options != null) {
            return options;
        }
        return getDefaultConfig();
    }

    public static void displayImage(String imageUri, ImageView imageView, int width, int height) {
        // Skip views that already show this uri; the tag tracks the uri bound to the view
        if (CommonUtils.isNull(imageView.getTag(R.id.tag_adapter_image)) || !((String) imageView.getTag(R.id.tag_adapter_image)).contentEquals(imageUri)) {
            // A non-null tag means the view was bound to a different uri. Clearing the bitmap
            // keeps the previous picture from staying visible while the new one loads.
            if (!CommonUtils.isNull(imageView.getTag(R.id.tag_adapter_image))) {
                imageView.setImageBitmap(null);
            }
            // The tag is stored before the load starts, so a second call with the same uri returns
            // at once even while the first load is still running.
            imageView.setTag(R.id.tag_adapter_image, imageUri);
            DisplayImageOptions options = getConfig();
            // The ImageSize gives the library the given width and height as the target size
            // instead of one taken from the view.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(imageView), options, new ImageSize(width, height), null, null);
        }
    }

    /**
     * Same tag check as the sized overload, but the library works out the target size from the
     * view itself.
     */
    public static void displayImage(String imageUri, ImageView imageView) {
        if (CommonUtils.isNull(imageView.getTag(R.id.tag_adapter_image)) || !((String) imageView.getTag(R.id.tag_adapter_image)).contentEquals(imageUri)) {
            if (!CommonUtils.isNull(imageView.getTag(R.id.tag_adapter_image))) {
                imageView.setImageBitmap(null);
            }
            imageView.setTag(R.id.tag_adapter_image, imageUri);
            DisplayImageOptions options = getConfig();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri, imageView, options);
        }
    }

    /**
     * Loads a bitmap with no target view and forwards each library callback to the given listener,
     * which must not be null. The failure reason is passed on as its toString text.
     */
    public static void loadImage(String imageUri, final SimpleImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, failReason.toString());
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        };
        DisplayImageOptions options = getConfig();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(imageUri, options, imageLoadingListener);
    }

    /**
     * Blocks the calling thread until the library returns the bitmap.
     */
    public static Bitmap loadImageSync(String imageUri) {
        DisplayImageOptions options = getConfig();
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(imageUri, options);
    }
}
