/*
 * Cashier login, the second step after merchant login. onCreate fills in the shop logo, the shop
 * name and the last saved cashier credentials, and onViewClicked validates the input before
 * sending a check-cashier request. Responses come back through onRequestSucceed, keyed by
 * HttpWhat. A passing check is saved by saveLogin and only then is the shop config requested. When
 * the config arrives it is cached, MainActivity opens and this screen finishes. Any failure shows
 * a toast and leaves the user on this screen.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.GlideManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.CheckSellerModel;
import com.quatevex.erpcashier.Model.ResponseModel.CheckCashierModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;

/**
 * 收银员登录：验证通过后保存收银员、店铺、门店、权限等登录信息，取店铺配置缓存为"shop_config_model"，进入收银主界面。
 * 交接班后也回到这里。
 */
public class LoginCashierActivity extends BaseCommonActivity {

    @BindView(R.id.login_cashier_iv_logo)
    ImageView loginCashierIvLogo;
    @BindView(R.id.login_cashier_cet_cashier_name)
    CommonEditText loginCashierCetCashierName;
    @BindView(R.id.login_cashier_cet_cashier_pwd)
    CommonEditText loginCashierCetCashierPwd;
    @BindView(R.id.login_cashier_btn_next)
    Button loginCashierBtnNext;
    @BindView(R.id.eye_btn)
    ImageView mEyeBtn;
    @BindView(R.id.tvAlreadyRead)
    TextView mTvAlreadyRead;
    @BindView(R.id.mCheckAgree)
    public CheckBox mAgree;
    @BindView(R.id.store_name)
    TextView store_name;

    /**
     * Request and Response singletons taken in onCreate: mRequest builds the calls handed to
     * addRequest, and mResponse parses their raw bodies into models.
     */
    private Request mRequest;
    private Response mResponse;
    /**
     * True while the password is shown as plain text; it starts false and is flipped by the eye
     * button.
     */
    private boolean mShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the bound views are used right after that call
        // returns.
        mLayoutId = R.layout.activity_login_cashier;
        super.onCreate(savedInstanceState);
        // White status bar with dark icons; the ImmersionBar is released in onDestroy.
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // The logo URL is the one the merchant login step stored with setUserLogo; icon_shop is
        // passed as the fallback image.
        GlideManager.dispayImage(UserInfoManager.getUserLogo(), loginCashierIvLogo, R.mipmap.icon_shop);
        // 店铺名在收银员第一次登录后才知道，之前显示商户账号
        String shopName = UserInfoManager.getShopName();
        store_name.setText(RxTool.isEmpty(shopName) ? UserInfoManager.getShopAccount() : shopName);
        // Prefilled with the credentials that saveLogin stored on the last successful cashier
        // check.
        loginCashierCetCashierName.setText(UserInfoManager.getCashierAccount());
        loginCashierCetCashierPwd.setText(UserInfoManager.getCashierAccountPwd());
        // Both login screens set this flag to true on success, so the box starts ticked after any
        // earlier successful login.
        mAgree.setChecked(UserInfoManager.getLoginPrivacy());
        mEyeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowPwd = !mShowPwd;
                loginCashierCetCashierPwd.setTransformationMethod(mShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the display mode changes.
                loginCashierCetCashierPwd.setSelection(loginCashierCetCashierPwd.getText().length());
            }
        });
        // Reuses the merchant screen's helper, so both screens show the same agreement links.
        LoginSellerActivity.initAlreadyRead(this, mTvAlreadyRead);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * The checks run in order (name, password, agreement), and the first failure shows a toast and
     * sends nothing. Both values are trimmed first, so input made only of spaces is checked as
     * empty.
     */
    public void onViewClicked() {
        String name = loginCashierCetCashierName.getText().toString().trim();
        String pwd = loginCashierCetCashierPwd.getText().toString().trim();
        if (Utils.isNull(name)) {
            showToast("请输入收银员账号");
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
        // The cashier check reuses the merchant request model; the reply arrives in
        // onRequestSucceed as HTTP_CHECK_CASHIER.
        addRequest(mRequest.requestCheckCashier(new CheckSellerModel(name, pwd)));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_CHECK_CASHIER:
                mResponse.responseCheckCashier(response, new RequestCallback<CheckCashierModel>() {
                    @Override
                    public void onSuccess(CheckCashierModel model) {
                        // Login data, including the logged-in flag, is stored before the config
                        // request goes out, so it stays stored even if that request fails and the
                        // user remains here.
                        saveLogin(model.data);
                        addRequest(mRequest.getShopConfig());
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case HTTP_GET_SHOP_CONFIG:
                mResponse.responseGetShopConfig(response, new RequestCallback<ShopConfigModel>() {
                    @Override
                    public void onSuccess(ShopConfigModel model) {
                        // 商品、结算、个人中心等页面都读取这份店铺配置
                        ACache.get(LoginCashierActivity.this).put("shop_config_model", model.data);
                        // Finishing after openActivity means Back from MainActivity does not
                        // return to this login screen.
                        openActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 保存本次登录的收银员、店铺和门店信息；新的一班从这次登录开始计时
     */
    private void saveLogin(CheckCashierModel.DataBean data) {
        // Stores the trimmed text from the fields, not values from the response.
        UserInfoManager.setCashierAccount(loginCashierCetCashierName.getText().toString().trim());
        UserInfoManager.setCashierAccountPwd(loginCashierCetCashierPwd.getText().toString().trim());
        UserInfoManager.setLoginPrivacy(true);
        UserInfoManager.setCashierName(data.cashier_name);
        UserInfoManager.setCashierId(data.cashier_id);
        UserInfoManager.setCashierSn(data.cashier_sn);
        UserInfoManager.setAdminId(data.admin_id);
        UserInfoManager.setTel(data.tel);
        UserInfoManager.setShopName(data.shop_name);
        UserInfoManager.setShopId(data.shop_id);
        UserInfoManager.setStoreId(data.store_id);
        UserInfoManager.setAuth(data.auth);
        UserInfoManager.setLoginStatus(true);
        // The start time is written only when none is stored yet, so logging in again while a
        // start time exists keeps the earlier one.
        if (RxTool.isEmpty(UserInfoManager.getStartTime())) {
            UserInfoManager.setStartTime();
        }
    }

    @Override
    protected void onRequestFailed(int what, String msg) {
        // Every failed request on this screen shows the same generic message, whichever request it
        // was.
        showToast(getString(R.string.requestFailed));
    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is created; the screen is built from mLayoutId.
        return null;
    }

    @Override
    public String getUmengEvent() {
        // Event name reported by getUmengEvent for this screen.
        return "login_cashier";
    }
}
