/*
 * Scanner screen that returns a barcode to its caller, either decoded from the camera by a zxing
 * CaptureFragment or typed in by hand. onCreate only builds a join point and passes a closure to
 * ScreenAspect.around. The closure then calls onCreateAroundBody, which does the actual setup:
 * layout, base onCreate, camera fragment, scan-line animation and the manual-input panel. Camera
 * decode results arrive in analyzeCallback. An empty or failed decode shows a toast and restarts
 * the preview, while a result ends the screen through returnResult. The flash state sits in the
 * static isOpen, which is reset on each create.
 */
package com.quatevex.erpcashier.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.LogUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 扫一扫：扫码或手动输入条码，结果以 RESULT_CODE_SCAN 返回，内容在 KEY_SCAN_RESULT
 */
public class ScanActivity extends BaseCommonActivity {
    /**
     * Describes the execution of onCreate; it is built once in the static block and shared by
     * every join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    //闪光灯开关状态
    public static boolean isOpen = false;

    static {
        Factory factory = new Factory("ScanActivity.java", ScanActivity.class);
        // The signature strings must match the public onCreate(Bundle) declared below.
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.activity.ScanActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 60);
    }

    @BindView(R.id.capture_scan_line)
    ImageView scanLine;
    @BindView(R.id.framelayout_parent)
    View framelayout_parent;
    @BindView(R.id.ll_main_handle)
    View ll_main_handle;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.ll_handle)
    LinearLayout mLlHandle;

    /**
     * Created in onCreateAroundBody; continuePreview reads its handler to restart scanning.
     */
    private CaptureFragment captureFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // A new join point is made for each call, with this activity as both the executing
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            // Packed as activity, saved state, join point; the closure receives the array in this
            // order.
            Object[] args = {this, savedInstanceState, joinPoint};
            ScreenAspect.aspectOf().around(new ScanActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect leave onCreate unchanged, even though onCreate
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the activity is passed in explicitly and all its fields are reached through it.
     */
    static final void onCreateAroundBody(final ScanActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.mLayoutId = R.layout.activity_scan;
        // Goes through superOnCreate because a static method cannot call super.onCreate; mLayoutId
        // must be set before it.
        activity.superOnCreate(savedInstanceState);
        isOpen = false;

        // Keeps the display on while the camera is scanning.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.captureFragment = new CaptureFragment();
        activity.captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                //相机打开失败
                if (e != null) {
                    // If the camera fails, only the background turns black; the screen stays open,
                    // so manual entry is still available.
                    activity.framelayout_parent.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        CodeUtils.setFragmentArgs(activity.captureFragment, R.layout.my_camera);
        // analyzeCallback is a field initialised when the activity is constructed, so it is
        // already non-null here.
        activity.captureFragment.setAnalyzeCallback(activity.analyzeCallback);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, activity.captureFragment).commit();

        //扫描线动画
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        activity.scanLine.startAnimation(mAnimation);

        // 1：商品条码，可手动输入
        int type = activity.getIntent().getIntExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
        if (type == 1) {
            activity.mLlHandle.setVisibility(View.VISIBLE);
            activity.edit_content.setHint("请输入商品条码");
        } else {
            activity.mLlHandle.setVisibility(View.GONE);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * 解析二维码之后的结果回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtil.logPrint(result);
            // An empty decode counts as a failure; restarting the preview keeps the camera
            // scanning.
            if (TextUtils.isEmpty(result)) {
                showToast("解析二维码信息失败");
                continuePreview();
            } else {
                returnResult(result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showToast("解析二维码信息失败");
            continuePreview();
        }
    };

    private void returnResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(Key.KEY_SCAN_RESULT.getValue(), result);
        // Callers must check for RESULT_CODE_SCAN rather than RESULT_OK to read KEY_SCAN_RESULT.
        setResult(ResultCode.RESULT_CODE_SCAN.getValue(), intent);
        finish();
    }

    //继续扫描
    private void continuePreview() {
        CaptureActivityHandler handler = (CaptureActivityHandler) captureFragment.getHandler();
        // With no handler yet, nothing restarts and the failure toast is the only effect.
        if (handler == null) return;
        Message message = new Message();
        message.what = R.id.restart_preview;
        // handleMessage is called directly instead of posting the message, so the restart runs at
        // once on the calling thread.
        handler.handleMessage(message);
    }

    @Override
    public String getUmengEvent() {
        return "scan";
    }

    @OnClick({R.id.btn_change, R.id.btn_sure, R.id.imageView_back, R.id.ll_handle, R.id.ll_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                // btn_change returns to the camera view; ll_handle below does the reverse and
                // shows the manual panel.
                framelayout_parent.setVisibility(View.VISIBLE);
                ll_main_handle.setVisibility(View.GONE);
                break;
            case R.id.btn_sure:
                // Manual input is trimmed, so input made only of spaces is rejected with the same
                // hint as empty input.
                String code = edit_content.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入商品条码");
                    return;
                }
                returnResult(code);
                break;
            case R.id.imageView_back:
                finish();
                break;
            case R.id.ll_handle:
                ll_main_handle.setVisibility(View.VISIBLE);
                framelayout_parent.setVisibility(View.GONE);
                break;
            case R.id.ll_turn:
                // The flag flips first, so isLightEnable receives the new state.
                isOpen = !isOpen;
                CodeUtils.isLightEnable(isOpen);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Gives onCreateAroundBody access to the base onCreate, which it could not call directly.
        super.onCreate(savedInstanceState);
    }
}
