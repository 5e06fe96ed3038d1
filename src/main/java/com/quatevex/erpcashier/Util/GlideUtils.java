/*
 * Loads goods images through Glide with a per-URL cache signature kept in a static in-memory map.
 * changeGoodsKey stamps a URL with the current time, so later loads of that URL use a new
 * signature and skip the earlier cached copy.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品图片加载（Glide）
 * <p>
 * 商品图片换过后地址不变，用changeGoodsKey给该地址换一个缓存签名，下次加载时重新下载
 */
public class GlideUtils {

    /**
     * Static and not persisted, so stamps last only as long as the process.
     */
    private static Map<String, String> goodsKeys = new HashMap<>();

    /**
     * 商品图片已更新
     */
    public static void changeGoodsKey(String url) {
        goodsKeys.put(url, String.valueOf(System.currentTimeMillis()));
    }

    public static void loadGoodsImg(Context context, ImageView imageView, String url, boolean isCircle, int defaultImg) {
        // The same load with no request listener.
        loadGoodsImg(context, imageView, url, isCircle, defaultImg, null);
    }

    /**
     * @param isCircle   是否裁成圆形
     * @param defaultImg 加载中和加载失败时显示的图片
     */
    public static void loadGoodsImg(Context context, ImageView imageView, String url, boolean isCircle, int defaultImg, RequestListener listener) {
        String key = goodsKeys.get(url);
        // URLs never stamped all share one fixed signature; a stamped URL's signature is the
        // millisecond time of its last change.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg)
                .signature(new ObjectKey(key == null ? "" : key));
        if (isCircle) {
            options = options.circleCrop();
        }
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(listener)
                .into(imageView);
    }
}
