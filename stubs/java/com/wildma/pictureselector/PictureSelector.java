// Stand-in for com.wildma.pictureselector.PictureSelector (PictureSelector, not served on Maven
// Central): starts PictureSelectActivity for a result; the chosen picture comes back as a file
// path in the "image_Path" extra.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    public static final String PICTURE_PATH = "image_Path";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * @param cropEnabled  是否裁剪
     * @param cropWidth    裁剪后宽度(px)
     * @param cropHeight   裁剪后高度(px)
     * @param aspectRatioX 裁剪宽高比
     * @param aspectRatioY 裁剪宽高比
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectRatioX, int aspectRatioY) {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.ENABLE_CROP, cropEnabled);
        intent.putExtra(PictureSelectActivity.CROP_WIDTH, cropWidth);
        intent.putExtra(PictureSelectActivity.CROP_HEIGHT, cropHeight);
        intent.putExtra(PictureSelectActivity.RATIO_WIDTH, aspectRatioX);
        intent.putExtra(PictureSelectActivity.RATIO_HEIGHT, aspectRatioY);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
