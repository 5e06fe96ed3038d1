// Stand-in for com.uuzuche.lib_zxing.activity.CaptureFragment (zxing-library, not served on Maven
// Central): shows the capture layout given through CodeUtils.setFragmentArgs. There is no camera
// here, so opening it fails and the CameraInitCallBack is told so; the screens' manual entry is
// the way in. Its handler takes the library's restart-preview message.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

public class CaptureFragment extends Fragment {

    public interface CameraInitCallBack {
        /**
         * @param e 相机打开失败的原因，null 表示打开成功
         */
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack callBack;
    private CaptureActivityHandler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle == null ? -1 : bundle.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
        if (callBack != null) {
            callBack.callBack(new Exception("没有可用的相机"));
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }
}
