/*
 * Merchant login, the first step of signing in. onCreate fills in the saved merchant credentials
 * and wires the eye button, the register link and the agreement text. initAlreadyRead builds that
 * agreement text and is shared with the cashier screen. onViewClicked validates the input and
 * sends a check-seller request. callbackCheckSeller reads that reply itself, and on code 0 it
 * stores the credentials and asks for the shop logo. A logo success, a logo failure and a failed
 * logo request all lead to goCashierLogin, so the logo never blocks login. A delivered
 * RegisterEvent fills in the new account's credentials.
 */
package com.quatevex.erpcashier.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.CheckSellerModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopLogoModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.user.AgreementAndPrivacyWebActivity;
import com.quatevex.erpcashier.activity.user.RegisterActivity;
import com.quatevex.erpcashier.event.RegisterEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商户登录：账号密码验证通过后保存商户账号，取商户logo，进入收银员登录
 */
public class LoginSellerActivity extends BaseCommonActivity {

    @BindView(R.id.login_seller_iv_logo)
    ImageView loginSellerIvLogo;
    @BindView(R.id.login_seller_cet_seller_name)
    CommonEditText loginSellerCetSellerName;
    @BindView(R.id.login_seller_cet_seller_pwd)
    CommonEditText loginSellerCetSellerPwd;
    @BindView(R.id.login_seller_btn_next)
    Button loginSellerBtnNext;
    @BindView(R.id.eye_btn)
    ImageView mEyeBtn;
    @BindView(R.id.tvAlreadyRead)
    TextView mTvAlreadyRead;
    @BindView(R.id.mCheckAgree)
    public CheckBox mAgree;

    /**
     * Singletons taken in onCreate: mRequest builds the requests, mResponse parses the logo reply.
     */
    private Request mRequest;
    private Response mResponse;
    /**
     * Password visibility flag; it starts hidden and is toggled by the eye button.
     */
    private boolean mShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, since the bound fields are used right after it.
        mLayoutId = R.layout.activity_login_seller;
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // 上次登录的商户账号
        loginSellerCetSellerName.setText(UserInfoManager.getShopAccount());
        // The saved password is put back as well, so a returning merchant only needs to tap next.
        loginSellerCetSellerPwd.setText(UserInfoManager.getShopAccountPwd());
        mAgree.setChecked(UserInfoManager.getLoginPrivacy());
        mEyeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowPwd = !mShowPwd;
                loginSellerCetSellerPwd.setTransformationMethod(mShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end after the display mode changes.
                loginSellerCetSellerPwd.setSelection(loginSellerCetSellerPwd.getText().length());
            }
        });
        findViewById(R.id.login_seller_tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegisterActivity.class);
            }
        });
        // This is the same helper that LoginCashierActivity calls.
        initAlreadyRead(this, mTvAlreadyRead);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * 协议勾选框旁的文字，两个链接打开用户协议和隐私政策；收银员登录页也用它
     */
    static void initAlreadyRead(final Activity activity, TextView textView) {
        // 《用户协议》为第7到12个字，《隐私政策》为第14到19个字
        SpannableString ss = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        // Span ends are exclusive: 7 to 13 covers indices 7–12, which is 《用户协议》 with its brackets,
        // and 14 to 20 covers 《隐私政策》. If the sentence changes, both pairs of offsets must be
        // recomputed. The URLs are read once here, so a URL changed later takes effect only when
        // this helper runs again.
        ss.setSpan(new PageSpan(activity, UserInfoManager.getProtocolUrl(), "用户协议"), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new PageSpan(activity, UserInfoManager.getPrivacyUrl(), "隐私政策"), 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The same colour is also set by PageSpan.updateDrawState, so the link text stays
        // colorPrimary either way.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 打开协议页面的链接
     */
    private static class PageSpan extends ClickableSpan {
        /**
         * The span keeps the activity so it can open the agreement page from it and look up the
         * link colour.
         */
        private final Activity activity;
        private final String url;
        private final String name;

        PageSpan(Activity activity, String url, String name) {
            this.activity = activity;
            this.url = url;
            this.name = name;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Opens the web page with the URL and the title given when the span was created.
            AgreementAndPrivacyWebActivity.startAgreementAndPrivacyWebActivity(activity, url, name);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            // ClickableSpan underlines by default; this turns the underline off and sets the
            // colour explicitly.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Validates name, then password, then agreement; the first failure shows a toast and sends no
     * request.
     */
    public void onViewClicked() {
        String name = loginSellerCetSellerName.getText().toString().trim();
        String pwd = loginSellerCetSellerPwd.getText().toString().trim();
        if (Utils.isNull(name)) {
            showToast("请输入商户账号");
            return;
        }
        if (Utils.isNull(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!mAgree.isChecked()) {
            showToast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // The reply comes back in onRequestSucceed as HTTP_CHECK_SELLER.
        addRequest(mRequest.requestCheckSeller(new CheckSellerModel(name, pwd)));
    }

    /**
     * 注册成功后带回账号密码
     */
    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        // Only the two fields are filled; the agreement box keeps its current state, so the user
        // may still have to tick it.
        loginSellerCetSellerName.setText(event.user_name);
        loginSellerCetSellerPwd.setText(event.user_pwd);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_CHECK_SELLER:
                // Parsed directly as the common response, since only the code and message are
                // needed.
                callbackCheckSeller(response);
                break;
            case HTTP_SHOP_LOGO:
                mResponse.responseShopLogo(response, new RequestCallback<ShopLogoModel>() {
                    @Override
                    public void onSuccess(ShopLogoModel shopLogoModel) {
                        // The logo is stored for the cashier screen, which displays it.
                        UserInfoManager.setUserLogo(shopLogoModel.logo);
                        goCashierLogin();
                    }

                    @Override
                    public void onFail(String msg) {
                        // A logo reply that fails still moves on, the same as a failed logo
                        // request in onRequestFailed.
                        goCashierLogin();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Three outcomes: an unparseable body shows parseFailedTip and saves nothing; a non-zero code
     * shows the server message; code 0 stores the merchant credentials and asks for the logo.
     */
    private void callbackCheckSeller(String response) {
        ResponseCommonModel model;
        try {
            model = JSON.parseObject(response, ResponseCommonModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(AppManager.parseFailedTip());
            return;
        }
        if (model.code != 0) {
            showToast(model.message);
            return;
        }
        // Stores the trimmed field text, which the next onCreate puts back in the fields.
        UserInfoManager.setShopAccount(loginSellerCetSellerName.getText().toString().trim());
        UserInfoManager.setShopAccountPwd(loginSellerCetSellerPwd.getText().toString().trim());
        UserInfoManager.setLoginPrivacy(true);
        addRequest(mRequest.requestShopLogo());
    }

    @Override
    protected void onRequestFailed(int what, String msg) {
        // Only a failed logo request continues the login; a failed check-seller request shows the
        // generic message and keeps the user here.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SHOP_LOGO:
                // 没有logo也可以继续登录
                goCashierLogin();
                break;
            default:
                showToast(getString(R.string.requestFailed));
                break;
        }
    }

    private void goCashierLogin() {
        // Finishing means Back from cashier login does not return to merchant login.
        openActivity(LoginCashierActivity.class);
        finish();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "login_seller";
    }
}
