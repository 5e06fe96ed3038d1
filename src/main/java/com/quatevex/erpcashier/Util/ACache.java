/*
 * Persists Serializable objects to disk with Java serialization, one file per key under an ACache
 * folder in the app's cache directory. get builds an instance bound to that folder, creating the
 * folder if needed; put writes a value and getAsObject reads it back, with failures printed rather
 * than thrown.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：对象序列化后存在应用缓存目录的ACache文件夹下，一个key一个文件
 */
public class ACache {

    private File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * Returns a new instance on each call; instances hold nothing but the folder, so any two share
     * the same files.
     */
    public static ACache get(Context context) {
        File cacheDir = new File(context.getCacheDir(), "ACache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new ACache(cacheDir);
    }

    /**
     * 保存对象
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            // Opening FileOutputStream truncates an existing file, so putting a key again replaces
            // its earlier value.
            out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象，没有缓存或读取失败返回null
     */
    public Object getAsObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller casts the result; if the stored class can no longer be deserialized, the
            // caught exception yields null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private File getFile(String key) {
        // The file name is the key's hashCode in decimal, e.g. key "a" hashes to 97 and maps to
        // file "97"; negative hashes keep the minus sign.
        return new File(mCacheDir, key.hashCode() + "");
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
