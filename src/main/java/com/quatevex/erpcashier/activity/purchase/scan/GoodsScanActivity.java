/*
 * Shows a camera scanner for goods codes and returns the decoded text, or text typed by hand, to
 * the calling activity. onCreate hands control to ScreenAspect's around advice with a closure.
 * When the advice proceeds, onCreateAroundBody adds a CaptureFragment, starts the sweeping scan
 * line and picks the manual-entry hint from the "type" extra. Decoding reports to analyzeCallback,
 * which either finishes with the result or restarts the preview; onViewClicked switches panels,
 * submits manual text, goes back and toggles the torch.
 */
package com.quatevex.erpcashier.activity.purchase.scan;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.LogUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsScanActivity extends BaseCommonActivity {
    // Static join point describing the execution of onCreate, advised by ScreenAspect
    private static JoinPoint.StaticPart onCreateStaticPart;
    /**
     * Static, so every instance shares it. It is reset to false on each create and flipped by
     * ll_turn, so it only mirrors the last value passed to CodeUtils.isLightEnable.
     */
    public static boolean isOpen = false;

    static {
        // Built once when the class loads; it names onCreate(Bundle) as the method that
        // ScreenAspect sees through the join point.
        Factory factory = new Factory("GoodsScanActivity.java", GoodsScanActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.activity.purchase.scan.GoodsScanActivity",
                        "android.os.Bundle", "icicle", "", "void"), 73);
    }

    //给一个光的动画效果
    @BindView(R.id.capture_scan_line)
    ImageView scanLine;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView toolbarCommonTitleTextView;
    /**
     * Created anew in each onCreateAroundBody; continuePreview reads its handler, so it must be
     * set before any analyze callback fires.
     */
    private CaptureFragment captureFragment;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The closure reads the args array by position: activity, bundle, join point. Keep
            // this order in step with GoodsScanActivityOnCreateClosure.run.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new GoodsScanActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave unwrapped; rethrow never returns, and the
            // throw keyword only tells Java this path ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity it was given; because a static method
     * cannot use super, it reaches the base onCreate through superOnCreate.
     */
    static final void onCreateAroundBody(GoodsScanActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Assigned before the base onCreate runs; bound views such as scanLine and mLlHandle are
        // used only after superOnCreate returns.
        activity.mLayoutId = R.layout.activity_scan_goods;
        activity.superOnCreate(savedInstanceState);

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.captureFragment = new CaptureFragment();
        // The new camera starts with the torch off.
        isOpen = false;
        activity.captureFragment.setCameraInitCallBack(new GoodsScanCameraCallback(activity));
        CodeUtils.setFragmentArgs(activity.captureFragment, R.layout.my_camera);

        // analyzeCallback is set by a field initializer, which runs in the constructor before
        // onCreate, so it is already non-null here.
        activity.captureFragment.setAnalyzeCallback(activity.analyzeCallback);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, activity.captureFragment).commit();

        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -0f, Animation.RELATIVE_TO_PARENT, 1f);
        mAnimation.setDuration(2000);
        // -1 equals Animation.INFINITE. The line moves along Y from 0 to the parent's full height,
        // and RESTART jumps it back to the top after each 2000 ms pass instead of sweeping back.
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        activity.scanLine.startAnimation(mAnimation);

        Intent intent = activity.getIntent();
        int type = intent.getIntExtra("type", 0);
        // Shown first, then hidden again by the default branch: types 1, 2, 3 and 5 keep it with
        // their own hint, while 4, or a missing extra read as 0, hide it.
        activity.mLlHandle.setVisibility(View.VISIBLE);

        switch (type) {
            case 1:
                activity.edit_content.setHint("请输入商品批准文号");
                break;
            case 2:
                activity.edit_content.setHint("请输入商品登记证号");
                break;
            case 3:
                activity.edit_content.setHint("请输入肥料名称");
                break;
            case 5:
                activity.edit_content.setHint("请输入商品登记/审定编号");
                break;
            default:
                activity.mLlHandle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * CodeUtils解析二维码之后的结果回仉，对应分析之后做相应的操作
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtil.logPrint("-----------二维码解析------------");
            LogUtil.logPrint(result);
            //分析结果之后返回
            if (TextUtils.isEmpty(result)) {
                showToast("解析二维码信息失败");
                continuePreview();
            } else {
                Intent intent = new Intent();
                intent.putExtra(Key.KEY_SCAN_RESULT.getValue(), result);
                // The result code is RESULT_CODE_SCAN, not RESULT_OK. Callers must compare against
                // it.
                setResult(ResultCode.RESULT_CODE_SCAN.getValue(), intent);
                finish();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            showToast("解析二维码信息失败");
            continuePreview();
        }
    };

    //继续
    private void continuePreview() {
        CaptureActivityHandler captureActivityHandler = (CaptureActivityHandler) captureFragment.getHandler();
        Message message = new Message();
        message.what = R.id.restart_preview;
        // handleMessage is called directly, so the restart runs at once on the current thread
        // instead of being queued.
        captureActivityHandler.handleMessage(message);
    }

    @Override
    public String getUmengEvent() {
        return "goods_scan";
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // No request id is handled here; every response falls through to the base class.
        switch (HttpWhat.valueOf(what)) {
            default:
                break;
        }
        super.onRequestSucceed(what, response);
    }

    /**
     * ============================================UI-CONTENT===================================================
     */

    @BindView(R.id.framelayout_parent)
    View framelayout_parent;
    @BindView(R.id.ll_main_handle)
    View ll_main_handle;
    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.fl_my_container)
    FrameLayout mFlMyContainer;
    @BindView(R.id.capture_mask_top)
    ImageView mCaptureMaskTop;
    @BindView(R.id.capture_crop_view)
    RelativeLayout mCaptureCropView;
    @BindView(R.id.scan_tv_tip)
    TextView mScanTvTip;
    @BindView(R.id.capture_container)
    LinearLayout mCaptureContainer;
    @BindView(R.id.tv_handle_des)
    TextView mTvHandleDes;
    @BindView(R.id.ll_handle)
    LinearLayout mLlHandle;
    @BindView(R.id.ll_turn)
    LinearLayout mLlTurn;

    @OnClick({R.id.btn_change, R.id.btn_sure, R.id.imageView_back, R.id.ll_handle, R.id.ll_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                framelayout_parent.setVisibility(View.VISIBLE);
                ll_main_handle.setVisibility(View.GONE);
                break;
            case R.id.btn_sure:
                if (TextUtils.isEmpty(edit_content.getEditableText().toString())) {
                    showToast("请输入填写内容");
                    return;
                }
                Intent intent = new Intent();
                // has_handle marks the result as typed by hand.
                intent.putExtra("has_handle", true);
                intent.putExtra(Key.KEY_SCAN_RESULT.getValue(), edit_content.getEditableText().toString());
                setResult(ResultCode.RESULT_CODE_SCAN.getValue(), intent);
                finish();
                break;
            case R.id.imageView_back:
                finish();
                break;
            case R.id.ll_handle:
                ll_main_handle.setVisibility(View.VISIBLE);
                framelayout_parent.setVisibility(View.GONE);
                break;
            case R.id.ll_turn:
                if (isOpen) {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
                break;
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, as RuntimeException in onCreate, so a checked throwable
        // passes through unwrapped; the cast has no effect at run time.
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
