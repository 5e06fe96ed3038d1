/*
 * Form screen for creating a clearing account. It reads the names of existing accounts from the
 * launching intent, lets the user pick an account type from a drop-down list, checks the entered
 * name and sends an add request. onCreate goes through ScreenAspect's around advice, which runs
 * onCreateBody via OnCreateAroundClosure to set up views and defaults. Submitting shows a loading
 * dialog and queues the request; the success or failure callback closes the dialog. A successful
 * response is parsed by callbackCheckCashier, which returns the new account's id, name and default
 * flag to the caller when its status is 1, then finishes the screen.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.AddClearingAccountModel;
import com.quatevex.erpcashier.Model.ResponseModel.ClearingAccountModel;
import com.quatevex.erpcashier.Util.ConvertUtils;
import com.quatevex.erpcashier.Util.DialogUtils;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.account.AccountUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.adapter.AccountTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 添加账户页面
 */
public class AddAcountActivity extends BaseCommonActivity {

    @BindView(R.id.toolbar_common_titleTextView)
    TextView             mToolbarCommonTitleTextView;
    @BindView(R.id.tv_account_name)
    TextView             mTvAccountName;
    @BindView(R.id.et_account_name)
    EditText             mEtAccountName;
    @BindView(R.id.tv_account_type)
    TextView             mTvAccountType;
    @BindView(R.id.et_account_num)
    EditText             mEtAccountNum;
    @BindView(R.id.et_account_init_num)
    EditText             mEtAccountInitNum;
    @BindView(R.id.et_remark)
    EditText             mEtRemark;
    @BindView(R.id.mYes)
    RadioButton          mYes;
    @BindView(R.id.mNO)
    RadioButton          mNO;
    @BindView(R.id.mTurnOn)
    RadioButton          mTurnOn;
    @BindView(R.id.mTurnOff)
    RadioButton          mTurnOff;

    private Request mRequest;
    private Response mResponse;
    private LoadingDialog loadingDialog;
    /**
     * Names of accounts that already exist, taken from the "datas" extra and used only to reject
     * duplicate names on submit.
     */
    private List<String> mDatas = new ArrayList<>();
    private CustomPopWindow mCustomPopWindow;
    private AccountTypeAdapter mAccountTypeAdapter;
    /**
     * Currently chosen account type. It starts as AccountUtils' default, is replaced by a tap in
     * the popup, and its type field is sent on submit.
     */
    private AccountUtils.AccountType mDataBean;

    /**
     * Join point description for onCreate, built once by the static initializer and reused for
     * every onCreate call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Registers onCreate(Bundle) with the AspectJ Factory so the advice gets a static part
     * describing this method.
     */
    private static void initJoinPoints() {
        Factory factory =
            new Factory("AddAcountActivity.java", AddAcountActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory
            .makeMethodSig("4", "onCreate",
                "com.quatevex.erpcashier.activity.purchase.AddAcountActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 80);
    }

    /**
     * Packs the activity, the bundle and a fresh join point into a closure and hands it to
     * ScreenAspect's around advice, which decides when onCreateBody runs. Any throwable from the
     * advice, checked or not, is rethrown unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            ScreenAspect.aspectOf().around(
                new OnCreateAroundClosure(new Object[] { this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState) })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Order matters here: the layout id is assigned before super.onCreate, and the bound views are
     * touched only after that call.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        mLayoutId = R.layout.activity_add_acount;
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(R.color.colorPrimary);
            TextView textView = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        // getExtras must be non-null or this line throws. A missing "datas" key gives null, which
        // the submit check treats as no existing names.
        mDatas = (List<String>) getIntent().getExtras().getSerializable("datas");
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mTvAccountName.setText(Html.fromHtml(getResources().getString(R.string.account_name)));
        mDataBean = AccountUtils.getDefaultAccountType();
        // Limits what can be typed into the initial balance field using the filters from
        // GoodsUtils.
        mEtAccountInitNum.setFilters(GoodsUtils.getAccountFilter());
        mTvAccountType.setText(mDataBean.name);
    }

    /**
     * 展示账户类型 选择
     */
    private void showList(View view) {
        // Any open popup is dismissed and dropped first, so only one list is ever shown. The new
        // one matches the anchor's width, takes its height from DialogUtils for the number of
        // types, and opens 10 below the anchor.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(view);
        ConvertUtils.toPx(this, 40);
        List<AccountUtils.AccountType> accountTypes = AccountUtils.getAccountTypes();
        // A null type list counts as zero entries when sizing the popup.
        int size = accountTypes == null ? 0 : accountTypes.size();
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            //显示的布局，还可以通过设置一个View
            .size(view.getWidth(), DialogUtils.getDialogHeight(size)) //设置显示的大小，不设置就默认包裹内容
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.7f) // 控制亮度
            .create()
            .showAsDropDown(view, 0, 10);
    }

    /**
     * Inflates pop_list without a parent and gives its RecyclerView a vertical layout and a newly
     * built type adapter.
     */
    private View getContentView(View view) {
        View inflate = LayoutInflater.from(this).inflate(
            R.layout.pop_list, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(creatAdapter());
        return inflate;
    }


    /**
     * Builds a new adapter on every popup opening. A tap stores the type, shows its name in the
     * type field and closes the popup, which mCustomPopWindow still references at that point.
     */
    private RecyclerView.Adapter creatAdapter() {
        List<AccountUtils.AccountType> accountTypes = AccountUtils.getAccountTypes();
        mAccountTypeAdapter = new AccountTypeAdapter();
        mAccountTypeAdapter.setOnItemClickListener(new AccountTypeAdapter.OnItemClickListener() {

            @Override
            public void onClick(AccountUtils.AccountType dataBean) {
                mDataBean = dataBean;
                mTvAccountType.setText(mDataBean.name);
                mCustomPopWindow.dissmiss();
            }
        });
        mAccountTypeAdapter.setData(accountTypes);
        return mAccountTypeAdapter;
    }

    /**
     * Only the add-account request is handled: the dialog is closed and a retry toast is shown.
     */
    @Override
    protected void onRequestFailed(int what, String message) {
        switch (HttpWhat.valueOf(what)) {
        case HTTP_ADD_CLEARING_ACCOUNT:
            updateDialogDismiss();
            Utils.showToast("添加失败，请稍候重试");
            break;
        }
    }

    /**
     * The dialog is closed before the response is parsed, so it is gone whichever way parsing
     * ends.
     */
    @Override
    protected void onRequestSucceed(int what, String message) {
        switch (HttpWhat.valueOf(what)) {
        case HTTP_ADD_CLEARING_ACCOUNT:
            updateDialogDismiss();
            callbackCheckCashier(message);
            break;
        }
    }

    /**
     * Status 1 puts id, name and default flag into the result with RESULT_OK. Any other status
     * finishes without setResult, so the caller gets Android's default cancelled result. A parse
     * failure only shows the tip and keeps the screen open.
     */
    private void callbackCheckCashier(String message) {
        mResponse.responseClearingAccountModel(message, new RequestCallback<ClearingAccountModel>() {
            @Override
            public void onSuccess(ClearingAccountModel data) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (1 == data.data.status) {
                    bundle.putInt("account_id", data.data.account_id);
                    bundle.putString("account_name", data.data.name);
                    bundle.putInt("account_is_default", data.data.is_default);
                    intent.putExtras(bundle);
                    AddAcountActivity.this.setResult(Activity.RESULT_OK, intent);
                }
                AddAcountActivity.this.finish();
            }

            @Override
            public void onFail(String tip) {
                showToast(tip);
            }
        });
    }

    /**
     * The dialog is built once as non-cancelable and reused on later submits. The getShopConfig
     * request is queued here, before onViewClicked queues the add request.
     */
    private void addClearing() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在添加结算账户...")
                .setCancelable(false)
                .create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        addRequest(mRequest.getShopConfig());
    }

    /**
     * Safe to call whether the dialog was never created or is already hidden.
     */
    private void updateDialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_account_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Tapping the type field opens the popup anchored to it. Submit rejects an empty name,
        // then rejects an exact, case-sensitive match with an existing name; with existing
        // ["Cash","Bank"], "Bank" is refused and "bank" passes. Checked radio buttons are sent as
        // 1 and unchecked ones as 0, together with the selected type.
        switch (view.getId()) {
            case R.id.tv_account_type:
                showList(mTvAccountType);
                break;
            case R.id.btn_submit:
                String mTempStr = mEtAccountName.getEditableText().toString();
                if (TextUtils.isEmpty(mTempStr)) {
                    showToast("请输入账户名称");
                    return;
                }
                int size = mDatas != null ? mDatas.size() : 0;
                for (int i = 0; i < size; i++) {
                    if (mTempStr.equals(mDatas.get(i))) {
                        showToast("账户名称重复，请重新输入");
                        return;
                    }
                }
                addClearing();
                addRequest(mRequest.requestAddClearingAccount
                    (new AddClearingAccountModel(mTempStr,
                        mEtAccountNum.getEditableText().toString(),
                        mEtAccountInitNum.getEditableText().toString(),
                        mEtRemark.getEditableText().toString(),
                        mYes.isChecked() ? 1 : 0,
                        mDataBean.type,
                        mTurnOn.isChecked() ? 1 : 0)
                    ));
                break;
        }
    }

    @Override
    public String getUmengEvent() {
        // Fixed event key this screen reports through getUmengEvent.
        return "add_account";
    }

    @Override
    protected CommonFragment createFragment() {
        // This screen supplies no fragment.
        return null;
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
