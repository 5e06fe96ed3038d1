/*
 * Carries one path string, fixed at construction since no setter exists.
 */
package com.quatevex.erpcashier.event;

/**
 * 商品图片已上传，path 为新图片的地址
 */
public class GoodsPicChangeEvent {

    private String path;

    public GoodsPicChangeEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
