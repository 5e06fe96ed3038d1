/*
 * Opens a web page in an embedded WebView and lets the page ask the app for a code scan.
 * startX5WebActivity packs url and optional name as extras; onCreate normalizes the address, loads
 * it, keeps link navigation inside the view, tracks title and load progress, and registers
 * JSScanInteration under the script name android. A page call to doScanQrcode leads through the
 * camera and storage permission check to openScan, which starts either the device scanner or
 * ScanActivity for a result. onActivityResult takes the scanned text from whichever result came
 * back and passes it to the page's returnResult function.
 */
package com.quatevex.erpcashier.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.SimpleWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class X5WebActivity extends BaseCommonActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the permission dialog; it is the only permission request this activity
     * makes, so the callbacks act without checking it.
     */
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Request code for the device scanner app, matched in the second branch of onActivityResult.
     */
    private static final int START_SCAN = 1;
    @BindView(R.id.mWebView)
    SimpleWebView mMWebView;

    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mActivityCommonToolbar;
    @BindView(R.id.progressBar)
    ProgressBar pg1;

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * name becomes the initial toolbar title until a loaded page supplies a non-empty title of its
     * own.
     */
    public static void startX5WebActivity(Context context, String url, String name) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_x5_web;
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // Addresses without a scheme are treated as http
        if (!(url.startsWith("file")) && !(url.startsWith("http"))) {
            url = "http://" + url;
        }
        if (getIntent().hasExtra("name")) {
            mToolbarCommonTitleTextView.setText(getIntent().getStringExtra("name"));
        }

        mMWebView.loadUrl(url);
        mMWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // A non-empty page title replaces the name extra shown in the toolbar.
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mToolbarCommonTitleTextView.setText(title);
                }
            }
        });
        mMWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 shows the bar at 40; only 100 hides it, and a later load
                // below 100 shows it again.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
        // Page script reaches doScanQrcode through the object named android.
        mMWebView.addJavascriptInterface(new JSScanInteration(), "android");

    }

    @Override
    public void onBackPressed() {
        // Steps back through the web view's history first and only leaves the screen when there is
        // no earlier page.
        if (mMWebView != null && mMWebView.canGoBack())
            mMWebView.goBack();
        else super.onBackPressed();
    }


    @Override
    public String getUmengEvent() {
        return null;
    }

    // Exposed to the page's JavaScript under the name "android"
    class JSScanInteration {
        /**
         * The annotation makes this method callable from page script; it only starts the
         * permission flow.
         */
        @JavascriptInterface
        public void doScanQrcode() {
            requestPermissions();
        }
    }

    public void requestPermissions() {
        // With both camera and storage access already held, scanning starts at once; otherwise the
        // system dialog is shown and the answer arrives in onPermissionsGranted or
        // onPermissionsDenied.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }
    }

    private void openScan() {
        // Sunmi devices use the built-in scanner app
        if (ScanConfig.isSUNMI()) {
            // The device scanner answers under START_SCAN, with its results as a list of maps
            // under the extra data.
            Intent intent1 = new Intent("com.summi.scan");
            intent1.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent1.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(intent1, START_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            // ScanActivity's answer is matched in onActivityResult by REQUEST_CODE_SCAN together
            // with RESULT_CODE_SCAN.
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            Utils.showRequiredToast(result);
            // JSONObject.quote turns the scan text into one quoted, escaped JavaScript string
            // literal, so quotes or backslashes in it cannot break the returnResult call.
            mMWebView.loadUrl("javascript:returnResult(" + JSONObject.quote(result) + ")");
        } else if (requestCode == START_SCAN) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) bundle.getSerializable("data");
                if (list != null && list.size() > 0) {
                    // Only the first entry's VALUE is used when the scanner returns several.
                    String result = list.get(0).get("VALUE");
                    Utils.showRequiredToast(result);
                    mMWebView.loadUrl("javascript:returnResult(" + JSONObject.quote(result) + ")");
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system answer to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Scanning only needs the camera among the granted permissions; storage alone is not
        // enough.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void finish() {
        // Every exit, including backing out of the first page, returns RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}
