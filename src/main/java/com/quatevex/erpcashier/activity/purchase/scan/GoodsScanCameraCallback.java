/*
 * Reacts to camera start-up: when the capture fragment reports an exception, the scanner area
 * turns black; on success its background stays as it is.
 */
package com.quatevex.erpcashier.activity.purchase.scan;

import android.graphics.Color;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

class GoodsScanCameraCallback implements CaptureFragment.CameraInitCallBack {

    GoodsScanCameraCallback(GoodsScanActivity activity) {
        this.activity = activity;
    }

    private final GoodsScanActivity activity;

    @Override
    public void callBack(Exception e) {
        if (e != null) {
            this.activity.framelayout_parent.setBackgroundColor(Color.parseColor("#000000"));
        }
    }
}
