/*
 * Loads a page given by URL into a PDFView under a toolbar title, and can run a QR scan whose
 * result is passed back to the page. onCreate goes through ScreenAspect, which reaches
 * onCreateAroundBody via AgreementAndPrivacyWebActivityOnCreateClosure; that body sets the layout,
 * runs the base setup and then loads the URL. A scan goes from requestPermissions to openScan,
 * either directly or after EasyPermissions grants the camera, and then to onActivityResult, which
 * escapes the scanned text and calls the page's returnResult function. Every finish reports
 * RESULT_OK.
 */
package com.quatevex.erpcashier.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.PDFView;
import com.quatevex.erpcashier.activity.ScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc ：协议和隐私页面
 */
public class AgreementAndPrivacyWebActivity extends BaseCommonActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mActivityCommonToolbar;
    @BindView(R.id.my_webview)
    PDFView mMWebView;
    @BindView(R.id.progressBar)
    ProgressBar pg1;

    private static final int RC_CAMERA_PERM = 123;

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block; the description it builds goes into every join point that
     * onCreate creates.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AgreementAndPrivacyWebActivity.java", AgreementAndPrivacyWebActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.quatevex.erpcashier.activity.user.AgreementAndPrivacyWebActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 51);
    }

    static final void onCreateAroundBody(AgreementAndPrivacyWebActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Assigned before superOnCreate, the step that can use it; the view fields read below are
        // used only after that call.
        activity.mLayoutId = R.layout.activity_my_web;
        activity.superOnCreate(savedInstanceState);

        String url = activity.getIntent().getStringExtra("url");

        if (!url.startsWith("file") && !url.startsWith("http")) {
            url = "http://" + url;
        }

        // The title is set only when a name extra exists; startAgreementAndPrivacyWebActivity
        // always puts one, possibly null.
        if (activity.getIntent().hasExtra("name")) {
            activity.mToolbarCommonTitleTextView.setText(activity.getIntent().getStringExtra("name"));
        }

        activity.mMWebView.loadUrl(url);
    }

    // onCreate 经由 ScreenAspect 环绕执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The body runs from onCreateAroundBody through the closure, and only when
            // ScreenAspect proceeds.
            aspect.around(new AgreementAndPrivacyWebActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Puts the url and name extras that onCreateAroundBody reads back.
     */
    public static void startAgreementAndPrivacyWebActivity(Context context, String url, String name) {
        Intent intent = new Intent(context, AgreementAndPrivacyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the view's own history; only when there is none does the
        // activity close, which reports RESULT_OK through finish.
        if (mMWebView != null && mMWebView.canGoBack()) {
            mMWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 一些需要相机权限的操作
     */
    public void requestPermissions() {

        // Both camera and storage read must be held for the direct path; otherwise EasyPermissions
        // asks and answers, with RC_CAMERA_PERM, through onPermissionsGranted or
        // onPermissionsDenied.
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        if (EasyPermissions.hasPermissions(this, perms)) {
            openScan();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }

    }

    private void openScan() {
        // Two scanners: an external scanner activity that answers with START_SCAN, or the in-app
        // ScanActivity that answers with REQUEST_CODE_SCAN; onActivityResult reads each one's
        // result differently.
        if (ScanConfig.isSUNMI() == true) { // 商米扫码

            Intent it = new Intent("com.summi.scan");
            it.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");//包名+页面
            it.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(it, START_SCAN);

        } else {
            Intent intent = new Intent();
            intent.setClass(this, ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }

    /**
     * Request code matched by onActivityResult's second branch, which does not check the result
     * code.
     */
    private static final int START_SCAN = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The in-app scanner's result counts only with RESULT_CODE_SCAN; any other result code for
        // that request falls through to the START_SCAN check.
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {

            if (data == null) {
                return;
            }

            String id = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            Utils.showRequiredToast(id);
            // The scanned text goes in as an escaped string literal, so quotes or parentheses in
            // it cannot end the returnResult call early.
            mMWebView.loadUrl("javascript:returnResult(" + toJsStringLiteral(id) + ")");


        } else if (requestCode == START_SCAN) {

            if (null == data) {
                return;
            }

            // The external scanner returns a serialized list of maps; only the VALUE entry of the
            // first map is used, and a missing or empty list does nothing.
            ArrayList<HashMap<String, String>> list = (ArrayList) data.getExtras().getSerializable("data");

            if (null != list && list.size() > 0) {
                String id = list.get(0).get("VALUE");
                Utils.showRequiredToast(id);
                mMWebView.loadUrl("javascript:returnResult(" + toJsStringLiteral(id) + ")");
            }
        }
    }

    private static String toJsStringLiteral(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Left-pads the hex to four digits; a char never exceeds 0xFFFF, so four digits
                // are always enough.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.append('\'').toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions so that it can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // The granted list may hold only storage; scanning opens only when the camera is among the
        // granted permissions.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial of storage alone shows nothing; only a camera denial shows the error.
        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    class JSScanInteration {

        @JavascriptInterface
        public void doScanQrcode() {
            requestPermissions();
        }

    }


    @Override
    public void finish() {
        // Every close, including the back path, reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected CommonFragment createFragment() {
        // Returns no fragment; this screen's views come from its own bound layout.
        return null;
    }

    @Override
    public String getUmengEvent() {
        // No event key is reported for this screen.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
