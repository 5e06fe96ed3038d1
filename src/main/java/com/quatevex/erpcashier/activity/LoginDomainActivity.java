/*
 * Turns the domain a cashier types into an API base address, stores it, and asks the server to
 * confirm it before moving on to seller login. A tap on the next button checks the text and
 * rewrites its first label to "api". It then saves the result in shared preferences and queues a
 * check request. The base class answers through onRequestSucceed or onRequestFailed, and a
 * successful parse of the reply opens LoginSellerActivity. An update dialog is shown on creation
 * when the user info manager flags one as needed.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.CheckDomainModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.UpdateDialog;

public class LoginDomainActivity extends BaseCommonActivity {

    @BindView(R.id.login_domain_iv_logo)
    ImageView loginDomainIvLogo;
    @BindView(R.id.login_domain_cet_domain)
    CommonEditText loginDomainCetDomain;
    @BindView(R.id.login_domain_btn_next)
    Button loginDomainBtnNext;
    /**
     * Request and Response singletons, fetched in onCreate; the click handler and callbacks use
     * them, so they are null before that.
     */
    private Request mRequest;
    private Response mResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already has the layout id when its own
        // onCreate runs.
        mLayoutId = R.layout.activity_login_domain;
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        //获取Request单例
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        if (UserInfoManager.getNeedUpdate()) {
            new UpdateDialog(this).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁沉浸式状态栏
        ImmersionBar.with(this).destroy();
    }

    //@formatter:off__________________________________________事件处理________________________________________

    @OnClick(R.id.login_domain_btn_next)
    public void onViewClicked() {
        // 判断是否以http://或者https://开头
        String domain = loginDomainCetDomain.getText().toString();

        //1.判断非空
        if (Utils.isNull(domain)) {
            Utils.showToast("请输入域名！");
            return;
        }
        //2.判断是否则正确
        if (!domain.contains(".")) {
            Utils.showToast("请输入正确域名！");
            return;
        }
        //3.取出开头
        domain = domain.toLowerCase();
        String protocol;
        if (domain.startsWith("http://")) {
            protocol = "http://";
        } else if (domain.startsWith("https://")) {
            protocol = "https://";
        } else {
            Utils.showToast("请输入完整域名！");
            return;
        }
        //4.截取第一个.之前的域名，并且替换为api
        String indexStr = domain.substring(0, domain.indexOf("."));
        domain = domain.replace(indexStr, protocol+"api");
        LogUtil.logPrint("替换之后的域名："+domain);
        //5.存储接口域名（Api.getApiUrl读取）
        SharedPreferenceManager.setSharedPreferencesData(domain, Key.KEY_URL_HEAD);

        // 发送域名检查请求
        addRequest(mRequest.requestCheckDomain());
    }

    //@formatter:on_________________________________________事件处理________________________________________


    //@formatter:off___________________________________________回调处理_______________________________________

    /**
     * 请求失败回调
     *
     * @param what
     * @param msg
     */
    @Override
    protected void onRequestFailed(int what, String msg) {
        // Ignores what and msg, so any failed request on this screen shows this same message.
        Utils.showToast("域名验证失败，请确认域名是否正确！");
    }

    /**
     * 请求成功回调
     *
     * @param what
     * @param response
     */
    @Override
    protected void onRequestSucceed(int what, String response) {
        // Request codes other than the domain check are ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_CHECK_DOMAIN:
                callbackCheckDomain(response);
                break;
            default:
                break;
        }
    }

    /**
     * 域名检查回调
     * @param response
     */
    private void callbackCheckDomain(String response) {
        // Response parses the reply; only onSuccess moves on, while onFail keeps the user here to
        // correct the domain.
        mResponse.responseCheckDomain(response, new RequestCallback<CheckDomainModel>() {
            @Override
            public void onSuccess(CheckDomainModel checkDomainModel) {
                openActivity(LoginSellerActivity.class);
            }

            @Override
            public void onFail(String msg) {
                showToast("请输入正确的域名！");
            }
        });
    }

    //@formatter:on__________________________________________回调处理_______________________________________


    //@formatter:off__________________________________________父类方法________________________________________

    /**
     * 供子类重写创建Fragment
     *
     * @return CommonFragment
     */
    @Override
    protected CommonFragment createFragment() {
        // Returns null: this screen creates no fragment.
        return null;
    }

    /**
     * 供子类重写获取埋点事件标题
     *
     * @return String
     */
    @Override
    public String getUmengEvent() {
        return null;
    }

    //@formatter:on_________________________________________父类方法________________________________________
}
