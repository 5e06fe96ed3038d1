// Stand-in for com.wildma.pictureselector.ImageUtils (PictureSelector, not served on Maven
// Central): reads a picture file into a Bitmap.
package com.wildma.pictureselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    public static Bitmap getBitmap(String filePath) {
        if (filePath == null) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
