/*
 * Shows a web page, taken from the "url" intent extra, in a WebView after giving it a set of
 * session cookies. If the caller passes a "session" string list, those cookies are used directly.
 * Otherwise an init-login request runs and its result feeds a second mall-login request. When that
 * finishes, the cookies in NoHttp's cookie store are copied into cookieList and handed to
 * initWebView. initWebView installs the cookies, configures the view, sends payment-app links to
 * external apps, and answers page file pickers through an image selector whose result comes back
 * in onActivityResult. Page script can drive the loading overlay and report payment results
 * through an object named "android". Leaving the activity clears cookies, web storage, cache and
 * history.
 */
package com.quatevex.erpcashier.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.InitLoginModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.SimpleWebView;
import com.quatevex.erpcashier.View.WebViewSubView;
import com.quatevex.erpcashier.event.MallCartChangEvent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.wildma.pictureselector.PictureSelector;
import com.yolanda.nohttp.NoHttp;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MallWebActivity extends BaseCommonActivity {
    /**
     * Page address from the "url" extra; it is also the URL that every cookie is set for in
     * synCookies.
     */
    String url;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mActivityCommonToolbar;
    @BindView(R.id.mWebView)
    SimpleWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar pg1;
    @BindView(R.id.mLoading)
    LoadingLayout mLoading;

    Request mRequest;

    private Response mResponse;

    private String lofinUrl;

    /**
     * Cookie strings in "name=value" form, collected by callbackShopConfig after the mall login;
     * nothing here ever clears the list.
     */
    private ArrayList<String> cookieList = new ArrayList<>();

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "mall_web";
    }

    /**
     * Replaces the WebView's cookies with the given list. All existing and session cookies are
     * removed first, then each string is set for url, and the change is written out with flush on
     * API 21+ or CookieSyncManager.sync below that. A null or empty list leaves the cookie jar
     * empty.
     */
    private void synCookies(String url, ArrayList<String> cookies) {
        // Below API 21 the CookieSyncManager is created first because the method ends by calling
        // getInstance().sync() on it.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 清除WebView缓存.
     */
    public void clearWebViewCache() {
        // Below API 21 the sync manager is created here because the else branch calls
        // getInstance().sync().
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        final CookieManager cookieManager = CookieManager.getInstance();
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Also deletes web storage for all origins, so data saved by the page goes along with the
        // cookies; finish calls this method.
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_mall_web;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();

        url = getIntent().getStringExtra("url");

        // Without a "session" extra, the cookies must come from logging in: first initLogin, then
        // initLoginMall with its result (see callbackInitLogin and onRequestFinish). With the
        // extra, its strings become cookies at once, and the overlay stays in its loading state
        // until the page calls dismissLoading.
        if (!getIntent().hasExtra("session")) {
            addRequest(mRequest.initLogin());

            // Retry on the error view restarts the whole two-step login from initLogin.
            mLoading.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoading.showLoading();
                    addRequest(mRequest.initLogin());
                }
            });
        } else {
            initWebView(getIntent().getStringArrayListExtra("session"), true);
        }
    }

    @Override
    protected void onRequestFailed(int what, String response) {
        // Only init-login failures are handled here: the overlay switches to its error view, and
        // that view's retry listener sends the request again.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_LOGIN:
                mLoading.showError();
                Utils.showToast(getString(R.string.request_failed));
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_LOGIN:
                callbackInitLogin(response);
                break;
        }
    }

    @Override
    protected void onRequestFinish(int what) {
        super.onRequestFinish(what);
        switch (HttpWhat.valueOf(what)) {
            // The mall login is handled when it finishes, not on success. The cookies the server
            // set are read from NoHttp's shared store, and then the page loads with the overlay
            // showing content.
            case HTTP_INIT_LOGIN_MALL:
                callbackShopConfig();
                initWebView(cookieList, false);
                break;
        }
    }

    /**
     * Appends each cookie in NoHttp's global cookie store as "name=value"; for example, a cookie
     * named sid with value 42 becomes "sid=42". Attributes such as path or expiry are dropped, and
     * the list is not cleared first.
     */
    private void callbackShopConfig() {
        List<HttpCookie> cookies = NoHttp.getCookieManager().getCookieStore().getCookies();
        int count = cookies.size();
        for (int i = 0; i < count; i++) {
            HttpCookie cookie = cookies.get(i);
            cookieList.add(cookie.getName() + "=" + cookie.getValue());
        }
    }

    /**
     * Parses the init-login response through Response. On success the returned data string is
     * stored and passed to the mall-login request; on failure the error view is shown.
     */
    private void callbackInitLogin(String response) {
        mResponse.responseInitLogin(response, new RequestCallback<InitLoginModel>() {
            @Override
            public void onSuccess(InitLoginModel result) {
                lofinUrl = result.getData();
                addRequest(mRequest.initLoginMall(result.getData()));
            }

            @Override
            public void onFail(String error) {
                mLoading.showError();
            }
        });
    }

    /**
     * Cookies are installed before loadUrl so the first request carries them. The cache is cleared
     * and set to LOAD_NO_CACHE so pages are always fetched fresh. If isShowLoading is true, the
     * overlay stays in loading until the page script dismisses it; if false, the content shows at
     * once.
     */
    private void initWebView(ArrayList<String> cookies, boolean isShowLoading) {
        synCookies(url, cookies);
        if (isShowLoading)
            mLoading.showLoading();
        else
            mLoading.showContent();
        mWebView.clearCache(true);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);

        WebViewSubView subView = new WebViewSubView() {

            @Override
            public void setCallbackMethod(CallbackMethod callbackMethod) {
                super.setCallbackMethod(callbackMethod);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
                final Activity context = MallWebActivity.this;
                // URLs starting with "alipays:" or "alipay" go to an external app through a VIEW
                // intent. If no activity can take the intent, startActivity throws and a dialog
                // offers to open the app's download page instead.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(MallWebActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    webView.loadUrl(url);
                    return true;
                }

                // Any other scheme is also reported as handled, so it is neither loaded nor passed
                // on.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String URL, Bitmap bitmap) {
                super.onPageStarted(webView, URL, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The toolbar shows the loaded page's title; an empty title keeps the previous
                // text.
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mToolbarCommonTitleTextView.setText(title);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Certificate errors cancel the load, so a page whose certificate check fails is
                // not shown.
                handler.cancel();
            }
        };

        mWebView.setWebViewClient(subView);
        // The bridge is registered before loadUrl, so the first page can already call
        // android.showLoading and the other bridge methods.
        mWebView.addJavascriptInterface(new JMallInteration(), "android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

            }
        });
        mWebView.loadUrl(url);

        // The progress bar follows the page's load progress and is hidden once it reaches 100.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(progress);
                }
            }

            // These three openFileChooser overloads serve older engines. Each keeps a single-Uri
            // callback, and all open the same image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                MallWebActivity.this.uploadFile = uploadFile;
                openFileChooseProcess();
            }

            // Newer engines call this with an array callback. Returning true means the callback
            // will be answered later, in onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }
        });

    }

    /**
     * Pending file-chooser callbacks, at most one of each kind. Each is set to null after it is
     * answered, so it is never called twice.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Opens the image picker with request code 21, which onActivityResult matches; the other
     * arguments go to PictureSelector unchanged.
     */
    private void openFileChooseProcess() {
        PictureSelector
                .create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the picker's result, the chosen path comes from the "image_Path" extra and becomes a
        // file Uri; a result other than RESULT_OK gives null. A missing Intent answers with null.
        // Either way each pending callback is answered once and cleared, so the page can ask
        // again.
        if (requestCode == 21) {
            if (data != null) {
                String path = data.getStringExtra("image_Path");
                if (null != uploadFile) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : Uri.fromFile(new File(path));
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : Uri.fromFile(new File(path));
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            } else {
                if (null != uploadFile) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }
        } else {
            // For any other request, only a cancel answers the pending callbacks, with null.
            if (resultCode == RESULT_CANCELED) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }
        }
    }

    /**
     * Object exposed to page JavaScript as "android". Bridge methods run off the main thread, so
     * each posts its work with runOnUiThread before touching views.
     */
    class JMallInteration {
        @JavascriptInterface
        public void showLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.showLoading();
                }
            });
        }

        @JavascriptInterface
        public void dismissLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.showContent();
                }
            });
        }

        @JavascriptInterface
        public void payresult() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MallCartChangEvent());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and closes the activity only when no history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Cookies and web storage are cleared before finishing, so a later visit starts from a
        // fresh login or from the cookies passed with it.
        clearWebViewCache();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
        super.finish();
    }
}
