/*
 * Returns one fixed file in internal app storage, so each new photo overwrites the one before it.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;

import java.io.File;

/**
 * 文件
 */
public class FileUtil {

    /**
     * 拍照（身份证识别）保存的图片文件
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
