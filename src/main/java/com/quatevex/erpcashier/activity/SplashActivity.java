package com.quatevex.erpcashier.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.AppSettingModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.dialog.RxPrivacyDialog;
import com.quatevex.erpcashier.application.CommonApplication;

/**
 * 启动页：首次启动先同意隐私协议，再取App配置（更新、海报），然后进入域名页、商户登录或收银员登录
 */
public class SplashActivity extends BaseCommonActivity {

    private Request mRequest;
    private Response mResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 必须在super.onCreate之前：BaseCommonActivity在launched为false时会跳回启动页
        AppManager.launched = true;
        mLayoutId = R.layout.activity_splash;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        if (UserInfoManager.getAppPrivacy()) {
            requestAppSetting();
            return;
        }
        new RxPrivacyDialog(this, new RxPrivacyDialog.OnDialogListener() {
            @Override
            public void onSure() {
                UserInfoManager.setAppPrivacy(true);
                // 同意之后才初始化各SDK和网络请求
                CommonApplication.getInstance().initApp();
                requestAppSetting();
            }

            @Override
            public void disagree() {
                // 不同意则退出应用
                finish();
            }
        }).show();
    }

    /**
     * 没有设置域名时无处可请求，直接去设置域名
     */
    private void requestAppSetting() {
        if (RxTool.isEmpty(Api.getApiUrl())) {
            goNext();
        } else {
            addRequest(mRequest.requestAppSetting("android"));
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_APP_SETTING:
                mResponse.responseAppSetting(response, new RequestCallback<AppSettingModel>() {
                    @Override
                    public void onSuccess(AppSettingModel model) {
                        saveAppSetting(model.getData());
                        goNext();
                    }

                    @Override
                    public void onFail(String msg) {
                        goNext();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String msg) {
        // 配置取不到时照常进入登录
        goNext();
    }

    /**
     * 更新提示（UpdateDialog读取）和首页海报
     */
    private void saveAppSetting(AppSettingModel.DataBean data) {
        if (data == null) {
            return;
        }
        UserInfoManager.setNeedUpdate(data.getApp_version_number() > getVersionCode());
        UserInfoManager.setUpdateContent(data.getApp_update_contents());
        UserInfoManager.setDownLoadUrl(data.getApp_url());
        UserInfoManager.setAppInPosterImg(data.getApp_poster_img());
        UserInfoManager.setAppInPosterUrl(data.getApp_poster_url());
    }

    private int getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 没有域名或有新版本去域名页（它弹出更新提示）；登录过的直接到收银员登录，否则商户登录
     */
    private void goNext() {
        if (RxTool.isEmpty(Api.getApiUrl()) || UserInfoManager.getNeedUpdate()) {
            openActivity(LoginDomainActivity.class);
        } else if (UserInfoManager.getLoginStatus()) {
            openActivity(LoginCashierActivity.class);
        } else {
            openActivity(LoginSellerActivity.class);
        }
        finish();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "splash";
    }
}
