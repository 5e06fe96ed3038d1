/*
 * Thin wrappers that load images into ImageViews with Glide, all bound to the application context,
 * so requests follow the app lifecycle rather than an activity's. The overloads differ in
 * decoding, placeholder, caching and animation. Because of this, the similarly spelled dispayImage
 * and displayImage are not interchangeable.
 */
package com.quatevex.erpcashier.Manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quatevex.erpcashier.application.CommonApplication;

import static com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade;

public class GlideManager {
    public static void dispayImage(String url, ImageView imageView) {
        Glide
                .with(CommonApplication.getInstance())
                .load(url)
                .into(imageView);
    }

    /**
     * Decodes as a bitmap and shows placeIV both while loading and on failure, with a center crop.
     * It skips the disk cache, so every load goes back to the source, and it fades the image in
     * over 800 ms.
     */
    public static void dispayImage(String url, ImageView imageView, Integer placeIV) {
        Glide.with(CommonApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeIV)
                        .error(placeIV)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(withCrossFade(800))
                .into(imageView);
    }

    /**
     * Applies only a placeholder and center crop: default disk caching applies and no error image
     * is set, so a failed load leaves the placeholder.
     */
    public static void displayImage(String url, ImageView imageView, Integer placeIV) {
        Glide.with(CommonApplication.getInstance())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeIV)
                        .centerCrop())
                .into(imageView);
    }

    public static void displayImage(int resourceId, ImageView imageView, int placeholderIV) {
        Glide
                .with(CommonApplication.getInstance())
                .asBitmap()
                .load(resourceId)
                .into(imageView);
    }
}
