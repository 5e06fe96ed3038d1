/*
 * Registers a new account. onCreate hands the activity, its Bundle and a join point to
 * ScreenAspect's around advice in an OnCreateClosure, and when that closure runs, initViewAndData
 * builds the screen and requests the business-scope list. Every network result comes back through
 * onRequestSucceed or onRequestFailed, keyed by HttpWhat: the init response fills the scope grid,
 * the SMS response starts a countdown on the send-code view, and the register response closes the
 * loading dialog and then posts a RegisterEvent and finishes. onViewClicked validates the form
 * before either request is sent, and the user_name and user_pwd it stores are read later by the
 * register callback.
 */
package com.quatevex.erpcashier.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.gyf.barlibrary.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RegisterInitModel;
import com.quatevex.erpcashier.Model.ResponseModel.RegisterModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.CountDownTimerUtils;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.activity.X5WebActivity;
import com.quatevex.erpcashier.adapter.RegisterInitAdapter;
import com.quatevex.erpcashier.event.RegisterEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用户注册
 *
 */
public class RegisterActivity extends BaseCommonActivity {

    // onCreate 的 AspectJ 连接点(由 ScreenAspect 环绕执行)
    private static final JoinPoint.StaticPart onCreateJoinPoint;

    static {
        // Built once when the class loads; onCreate combines this static part with the instance
        // and Bundle of each call.
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.user.RegisterActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 98);
    }

    /**
     * These fields are filled by RegisterActivity_ViewBinding with required lookups, so a layout
     * missing one of these ids fails at binding time instead of leaving a null field.
     */
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.login_cashier_iv_logo)
    ImageView mLoginCashierIvLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_user_name)
    CommonEditText mEtUserName;
    @BindView(R.id.tv_user_pwd)
    TextView mTvUserPwd;
    @BindView(R.id.et_user_pwd)
    CommonEditText mEtUserPwd;
    @BindView(R.id.et_sms_code)
    CommonEditText mEtSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mCheckAgree)
    CheckBox mAgree;
    @BindView(R.id.tvAlreadyRead)
    TextView mTvAlreadyRead;

    /**
     * The adapter owns the scope grid; onViewClicked reads its getData back and keeps the models
     * whose isCheck is set.
     */
    private RegisterInitAdapter mAdapter;
    /**
     * Created on the first init response and cleared on later ones, then handed to the adapter.
     */
    private List<RegisterInitModel> dataBeans;
    /**
     * Created lazily by registerLoading and reused for every later register attempt.
     */
    private LoadingDialog loadingDialog;

    private Request mRequest;
    private Response mResponse;

    /**
     * Set in onViewClicked; the register success callback reads them when the response arrives, so
     * they hold the values from the last click handled, not necessarily those sent.
     */
    private String user_name;
    private String user_pwd;

    /**
     * Replaced on each successful SMS send and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimer;

    /**
     * onCreate is overridden to go through the aspect, so the closure path reaches the base class
     * onCreate through this helper.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * 初始化 布局和数据
     *
     * @param savedInstanceState savedInstanceState
     */
    void initViewAndData(Bundle savedInstanceState) {
        // 绑定Activity布局
        mLayoutId = R.layout.activity_register;
        // mLayoutId is assigned before the base onCreate runs; the findViewById calls and bound
        // fields below are used only after it.
        superOnCreate(savedInstanceState);
        // 解决软件盘弹出,覆盖页面问题
        SoftHideKeyBoardUtil.assistActivity(this);
        // The white status bar with a transparent ImmersionBar is set up only when the base class
        // provides statusBarView.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarAlpha(0.0f);
            mImmersionBar.statusBarView(statusBarView);
            mImmersionBar.init();
        }
        // 标题栏
        TextView toolbarCommonTitle = (TextView) findViewById(R.id.toolbar_common_titleTextView);
        toolbarCommonTitle.setTextColor(getResources().getColor(R.color.text_black));
        toolbarCommonTitle.setText("注册");
        // 返回
        View view = findViewById(R.id.iv_back);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 获取请求
        mRequest = Request.getInstance();

        // 获取响应解析
        mResponse = Response.getInstance();

        // 已阅读
        initAlreadyRead();

        /*
         *   获取经营范围
         * */
        addRequest(mRequest.initRegister());

        // adapter
        mAdapter = new RegisterInitAdapter();
        // RecycleView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Three columns filled row by row; the adapter starts empty and gets its items only from
        // initCheck.
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * The layout and all views are set up only if ScreenAspect's around advice runs the closure;
     * onCreate itself touches no view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);

            ScreenAspect aspect = ScreenAspect.aspectOf();

            Object[] args = new Object[]{this, savedInstanceState, joinPoint};

            aspect.around(new OnCreateClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow throws the original Throwable, checked ones included, without wrapping,
            // so the outer throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the same Throwable object is thrown and the
        // caller need not declare it.
        throw (T) throwable;
    }

    private void initAlreadyRead() {
        SpannableString ss = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 用户协议
                X5WebActivity.startX5WebActivity(RegisterActivity.this, UserInfoManager.getProtocolUrl(), "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 隐私政策
                X5WebActivity.startX5WebActivity(RegisterActivity.this, UserInfoManager.getPrivacyUrl(), "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // Offsets are char indices into the 20-char sentence: 7 to 13 covers 《用户协议》 (indices 7 to
        // 12) and 14 to 20 covers 《隐私政策》 to the end, so any change to the text means recounting
        // them.
        ss.setSpan(cs1, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(cs2, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The ClickableSpans already colour their text in updateDrawState and drop the underline;
        // these spans apply the same colour again over the same ranges.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTvAlreadyRead.setText(ss);
        // 设置可点击
        mTvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only an init failure closes the screen, because the scope grid has nothing to show without
     * it; an SMS failure leaves the form as is, and a register failure first hides the loading
     * dialog shown in onViewClicked.
     */
    @Override
    protected void onRequestFailed(int what, String message) {
        switch (HttpWhat.valueOf(what)) {
            // 获取注册init_数据
            case HTTP_INIT_REGISTER:
                showToast("获取初始化数据失败，请重试");
                finish();
                break;
            // 注册短信
            case HTTP_SEND_SMS:
                showToast("发送短信验证码失败，请重试");
                break;
            // 注册
            case HTTP_REGISTER:
                // diss
                updateDialogDismiss();
                showToast("注册失败，请重试");
                break;
            default:
                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    private void sendSms(String mobile) {
        addRequest(mRequest.requestSendSMS(mobile));
    }

    /**
     * 注册
     */
    private void register(String mobile, String smsCode, String per_password, List<RegisterInitModel> job_scope_list) {
        addRequest(mRequest.requestRegister(mobile, smsCode, per_password, job_scope_list));
    }


    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            // 获取注册init_数据
            case HTTP_INIT_REGISTER:
                LogUtil.logPrint("----------------获取经营范围---------------");
                LogUtil.logPrint("response=" + response);

                // Reusing and clearing the list means a repeated init response replaces the scopes
                // rather than appending to them.
                if (dataBeans == null) {
                    dataBeans = new ArrayList<>();
                } else {
                    dataBeans.clear();
                }

                // 解析data -> {}
                try {
                    // Expects {"code":0,"data":{...}}, where each key of data becomes a model id
                    // and its string value the name; for example data {"a":"x"} yields one model
                    // with id "a" and name "x".
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("code");
                    // A non-zero code shows the toast and skips initCheck, so the grid keeps
                    // whatever it showed before.
                    if (resultCode == 0) {

                        // 解析data原始字符串
                        JSONObject dataObject = object.getJSONObject("data");

                        Iterator<String> it = dataObject.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            String value = dataObject.getString(key);
                            RegisterInitModel model = new RegisterInitModel();
                            model.id = key;
                            model.name = value;
                            dataBeans.add(model);
                        }

                        initCheck(dataBeans);
                    } else {
                        showToast(Utils.getString(R.string.get_init_register_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(Utils.getString(R.string.get_init_register_fail));
                }
                break;
            case HTTP_SEND_SMS:
                callbackSendSMS(response);
                break;
            // 注册
            case HTTP_REGISTER:
                // diss
                updateDialogDismiss();
                callbackRegister(response);
                break;
            default:
                break;
        }
    }

    private void initCheck(List<RegisterInitModel> businessRange) {
        // getData later returns the models from this list, with their isCheck flags, for the
        // selection check in onViewClicked.
        mAdapter.setData(businessRange);
    }

    /**
     * On success the phone number and password go out in a RegisterEvent and the screen closes; on
     * failure the server message is shown and the form stays filled.
     */
    private void callbackRegister(String json) {
        mResponse.responseRegister(json, new RequestCallback<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel result) {
                EventBus.getDefault().post(new RegisterEvent(user_name, user_pwd));
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    private void callbackSendSMS(String json) {
        mResponse.responseSendSms(json, new RequestCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel result) {

                // Any earlier countdown is cancelled so two timers never update mTvSmsCode at the
                // same time.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                // 60000 ms in 1000 ms steps, which gives sixty one-second ticks on the send-code
                // view.
                mCountDownTimer = new CountDownTimerUtils(mTvSmsCode, 60000L, 1000L);
                mCountDownTimer.start();
                showToast("验证码已发送，请查看手机短信添加验证码");
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /*
     * 注册Loading
     * */
    private void registerLoading() {
        // The dialog cannot be cancelled by the user, so it stays until updateDialogDismiss runs
        // on the register response; later attempts show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(RegisterActivity.this)
                    .setMessage("正在注册账户...")
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    /*
     * dismiss Loading
     */
    private void updateDialogDismiss() {
        // The null and isShowing checks let every register response call this, even if the dialog
        // was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getUmengEvent() {
        // 指定umeng事件
        return "register";
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so it no longer updates mTvSmsCode after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The register branch checks phone, password, SMS code, scope and agreement in that order, and
     * the first failure shows its toast and returns; sending a code checks only the phone.
     */
    @OnClick({R.id.tv_sms_code, R.id.btn_register})
    public void onViewClicked(View view) {
        String smsCode;
        switch (view.getId()) {
            // 发送短信码
            case R.id.tv_sms_code:
                // 验证用户名
                user_name = mEtUserName.getEditableText().toString();
                if (TextUtils.isEmpty(user_name) || !isChinaPhoneLegal(user_name)) {
                    showToast("请输入或检查手机号格式");
                    return;
                }
                // 发送短信
                sendSms(user_name);
                break;
            // 注册
            case R.id.btn_register:
                // 手机号
                user_name = mEtUserName.getEditableText().toString();
                // 验证用户名
                if (TextUtils.isEmpty(user_name) || !isChinaPhoneLegal(user_name)) {
                    showToast("请输入或检查手机号格式");
                    return;
                }
                // 密码
                user_pwd = mEtUserPwd.getEditableText().toString();
                // Only length is checked: "12345" fails and "123456" passes.
                if (TextUtils.isEmpty(user_pwd) || user_pwd.length() < 6) {
                    showToast("请输入不少于6位密码");
                    return;
                }
                // 短信验证码
                smsCode = mEtSmsCode.getEditableText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // 经营范围
                List<RegisterInitModel> list_return = mAdapter.getData();
                List<RegisterInitModel> job_scope_list = new ArrayList<>();
                // Only models whose isCheck is set are sent; for example, three scopes with the
                // second ticked give a one-item job_scope_list.
                int joblistSize = list_return.size();
                for (int i = 0; i < joblistSize; i++) {
                    if (list_return.get(i).isCheck) {
                        job_scope_list.add(list_return.get(i));
                    }
                }
                if (job_scope_list.size() == 0) {
                    showToast("请选择经营范围");
                    return;
                }
                // 协议
                if (!mAgree.isChecked()) {
                    showToast("请勾选同意用户协议以及隐私政策");
                    return;
                }

                // dialog
                registerLoading();
                // 注册
                register(user_name, smsCode, user_pwd, job_scope_list);
                break;
            default:
                break;
        }
    }


    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // 判断手机号码是否是11位
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        //判断手机号是否是13、14、15、16、17、18、19开头，兼容各个运营商开放的号段
        Pattern p = Pattern.compile(regExp);
        // matches() needs the whole string to fit: 1, then a digit from 3 to 9, then eight more
        // digits, 11 in all, so 13812345678 passes while 12812345678 and the ten-digit 1381234567
        // fail.
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
