// Stand-in for com.wildma.pictureselector.PictureSelectActivity (PictureSelector, not served on
// Maven Central): asks the system picker for an image, copies it (centre-cropped to the asked
// ratio and size when cropping is on) into the app's cache, and returns the file path in
// "image_Path".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {

    static final String ENABLE_CROP = "enableCrop";
    static final String CROP_WIDTH = "cropWidth";
    static final String CROP_HEIGHT = "cropHeight";
    static final String RATIO_WIDTH = "ratioWidth";
    static final String RATIO_HEIGHT = "ratioHeight";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only the system picker is offered in this stub. The library's own screen also lets
            // the user take a photo with the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = savePicture(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (path != null) {
            Intent result = new Intent();
            result.putExtra(PictureSelector.PICTURE_PATH, path);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String savePicture(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = getIntent();
        if (!intent.getBooleanExtra(ENABLE_CROP, false)) {
            // 不裁剪：原样复制
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            return null;
        }
        Bitmap cropped = centerCrop(source,
                intent.getIntExtra(RATIO_WIDTH, 1), intent.getIntExtra(RATIO_HEIGHT, 1),
                intent.getIntExtra(CROP_WIDTH, source.getWidth()), intent.getIntExtra(CROP_HEIGHT, source.getHeight()));
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    // 取中间符合宽高比的部分，再缩放到指定大小
    private static Bitmap centerCrop(Bitmap source, int ratioWidth, int ratioHeight, int width, int height) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (ratioWidth > 0 && ratioHeight > 0) {
            if ((long) w * ratioHeight > (long) h * ratioWidth) {
                w = h * ratioWidth / ratioHeight;
            } else {
                h = w * ratioHeight / ratioWidth;
            }
        }
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, Math.max(1, width), Math.max(1, height), true);
    }
}
