/*
 * Builds and submits a purchase order screen. Once the root view is first laid out it requests
 * initial data: an order serial, clearing accounts, suppliers and departments. Goods come from a
 * camera scan, a hand-picked list, or scan content passed in the activity extras; each is edited
 * in a dialog and stored in selectAddGoodsList, which backs the RecyclerView adapter. The total,
 * discount, payment and credit fields are recomputed from that list and from the two edit texts,
 * with each field's allowed range narrowed by the other. Every network reply arrives through
 * onRequestSucceed or onRequestFailed and is routed by HttpWhat. dealSubmit needs purchase_sn, a
 * supplier, goods, a payment and an account before it sends the add-purchase request.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.AddPurchaseGoodModel;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddPurchaseModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitPurchaseModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.entity.AccountBean;
import com.quatevex.erpcashier.Model.entity.SupplierBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.ConvertUtils;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.DialogUtils;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.InputFilterMinMax;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.DividerItemDecorations;
import com.quatevex.erpcashier.View.MyOneLineView;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.View.dialog.RxGoodsDialogSureCancel;
import com.quatevex.erpcashier.View.dialog.RxGoodsListDialogCancel;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.purchase.AddAcountActivity;
import com.quatevex.erpcashier.activity.purchase.ChooseSupplierActivity;
import com.quatevex.erpcashier.activity.purchase.GoodsTypeActivity;
import com.quatevex.erpcashier.activity.purchase.PurchaseListActivity;
import com.quatevex.erpcashier.activity.purchase.goods.AddGoodsActivity;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity;
import com.quatevex.erpcashier.adapter.AccountAdapter;
import com.quatevex.erpcashier.adapter.AddPurchaseGoodsAdapter;
import com.quatevex.erpcashier.adapter.PurchaseDeptAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.event.AddGoodsSucEvent;
import com.quatevex.erpcashier.event.AddPurchaseEvent;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Implements the EasyPermissions callbacks so the camera permission result comes back here. Also
 * implements the one-line-view focus listener, whose onFocusChange below is empty.
 */
public class AddPurchaseFragment extends BaseCommonFragment implements EasyPermissions.PermissionCallbacks, MyOneLineView.OnFocusChangeSelfListener {


    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_purcahse_dept)
    TextView mTvPurchaseDept;
    @BindView(R.id.ll_purcahse_dept)
    LinearLayout mLlPurchaseDept;
    @BindView(R.id.tv_purchase_time)
    TextView mTvPurchaseTime;
    @BindView(R.id.tv_supplier)
    TextView mTvSupplier;
    @BindView(R.id.ll_supplier)
    LinearLayout mLlSupplier;
    /**
     * Discount input. Its watcher recomputes the credit and limits the payment field to total
     * minus discount.
     */
    @BindView(R.id.item_discounts)
    EditText mItemDiscounts;
    /**
     * Payment input. Its watcher recomputes the credit and limits the discount field to total
     * minus payment. It must be non-empty and must not end in "." when the order is submitted.
     */
    @BindView(R.id.item_pay_current)
    EditText mItemPayCurrent;
    @BindView(R.id.item_total_amount)
    TextView mItemTotalAmount;
    /**
     * Credit label, always written as mTotalAmount minus the discount minus the payment.
     */
    @BindView(R.id.item_on_credit)
    TextView mItemOnCredit;
    @BindView(R.id.item_remark)
    EditText mItemRemark;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.mMainGoods)
    RecyclerView mMainGoods;


    /**
     * Request code for the external scanner app path in openScan. Its result is read from a list
     * of maps under the "data" extra.
     */
    private static final int START_SCAN=10010;
    /**
     * Request code handed to EasyPermissions when asking for the camera.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request codes matched in onActivityResult. Each branch also needs RESULT_OK, except the scan
     * branches.
     */
    private static final int REQUEST_CODE_ADD = 10086;
    private static final int REQUEST_CODE_CHOOSE_SUPPLIER = 12315;
    private static final int REQUEST_CODE_CHOOSE_GOODS_TYPE = 12307;
    private static final int REQUEST_CODE_CHOOSE_GOODS = 12306;
    /**
     * Filled once by initStaticParts in the static block. onCreate uses it to build the join point
     * for each call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private AddPurchaseGoodsAdapter mGoodsAdapter;
    /**
     * Raw code from the latest scan or from the "scanContent" extra. showGoodsDialog copies it
     * onto each new item, and dealNoScanGoods classifies it.
     */
    private String goodsNumber;

    private Request mRequest;
    private Response mResponse;

    /**
     * Serial returned by the init request. dealSubmit refuses to submit while it is empty and
     * requests the init data again.
     */
    private String purchase_sn;
    private SupplierBean mSelectSupplier;
    private AccountBean mSelectAccount;
    /**
     * Read from the activity extras. On a successful submit, true posts an AddPurchaseEvent and
     * finishes; false shows the "view purchase list" dialog.
     */
    private boolean is_list;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Purchase date parts, with month stored 1-based. They preselect the date picker and are
     * overwritten by each pick.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Set automatically when exactly one department comes back, or chosen from the popup.
     * dealSubmit sends 0 when it is null.
     */
    private InitPurchaseModel.DataBean.DeptsBean mSelectDept;
    /**
     * Starts as the locally stored accounts from onCreateBody. The init response replaces it, and
     * the add-account result appends to it.
     */
    private List<AccountBean> accountBeans = new ArrayList<>();
    /**
     * Backing list for mGoodsAdapter. The edit and delete positions from the adapter index into
     * it, and -1 means append.
     */
    private List<AddPurchaseGoodModel> selectAddGoodsList = new ArrayList<>();
    /**
     * Sum of price times quantity over the selected goods. It is the upper bound for both input
     * filters and the base of the credit.
     */
    private Double mTotalAmount = 0d;
    /**
     * Last parsed payment and discount. The watchers update them, setArrears zeroes them, and
     * dealSubmit reads discounts for sum_amount.
     */
    private double is_pay;
    private double discounts;
    private HighLight mHightLight;

    static {
        // Runs before any instance exists, so onCreateStaticPart is ready when the first onCreate
        // builds its join point.
        initStaticParts();
    }

    /**
     * 初始化onCreate切面的连接点信息
     */
    private static void initStaticParts() {
        // Describes the execution of onCreate(Bundle) on this class as the static join point
        // passed to ScreenAspect.
        Factory factory = new Factory("AddPurchaseFragment.java", AddPurchaseFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.purchase.AddPurchaseFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 135);
    }

    /**
     * Body of onCreate, run from inside the aspect's around advice. It is static, so it works
     * through the fragment argument, and it reaches the base onCreate through superOnCreate. The
     * layout id is set before the base onCreate runs. The accounts and default account are loaded
     * from local storage so the account label can be filled before the init request answers.
     */
    static final void onCreateBody(AddPurchaseFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.mLayoutId = R.layout.fragment_add_purchase;
        fragment.superOnCreate(savedInstanceState);
        fragment.mRequest= Request.getInstance();
        fragment.mResponse=Response.getInstance();
        fragment.accountBeans = DaoUtils.getAccountManageInstance().getList();
        fragment.mSelectAccount = DaoUtils.getAccountManageInstance().getDefault();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //通过ScreenAspect环绕执行onCreate
        try {
            // Packs this fragment and savedInstanceState into the join point for this one call.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // Same three values, in the same order, that onCreateBody takes as parameters.
            Object[] args = {this, savedInstanceState, joinPoint};
            // Hands the closure to ScreenAspect's around advice, so the onCreate work runs inside
            // that advice.
            aspect.around(new AddPurchaseFragmentOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * 删除对话框
     *
     * @param position
     * @param model
     */
    private void deleteDialog(int position, AddPurchaseGoodModel model) {
        // Asks before removing the row at position. position must still be a valid index into
        // selectAddGoodsList when Sure is pressed. After removal the whole list is pushed back
        // into the adapter.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setTitle(Utils.getString(R.string.delete));
        rxDialogSureCancel.setContent("点击确定后删除此条数据,是否删除？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                selectAddGoodsList.remove(position);
                mGoodsAdapter.setDatas(selectAddGoodsList);
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    protected void initViewData() {
        // Needs the host activity's intent to carry extras, because bundle is dereferenced without
        // a null check.
        super.initViewData();

        Bundle bundle = getActivity().getIntent().getExtras();
        is_list = bundle.getBoolean("is_list", false);

        // Created with no data; every change goes through setDatas with selectAddGoodsList.
        mGoodsAdapter = new AddPurchaseGoodsAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMainGoods.setLayoutManager(layoutManager);
        mMainGoods.setAdapter(mGoodsAdapter);
        mMainGoods.addItemDecoration(new DividerItemDecorations());

        // Edit reopens the goods dialog for that position. Delete asks for confirmation.
        // notifyData recomputes the totals from the adapter's list.
        mGoodsAdapter.setOperationListener(new AddPurchaseGoodsAdapter.OperationListener() {
            @Override
            public void edit(int position, AddPurchaseGoodModel model) {
                showGoodChooseDialog(position, model);
            }

            @Override
            public void delete(int position, AddPurchaseGoodModel model) {
                deleteDialog(position, model);
            }

            @Override
            public void notifyData(List<AddPurchaseGoodModel> list) {
                calculate(list);
            }
        });

        // Clears the time of day. Only the year, month and date are read from this calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3. The label is
        // unpadded, e.g. month 3 and day 5 appear as "-3-5".
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        mTvPurchaseTime.setText(year + "-" + month + "-" + day);

        // Only afterTextChanged acts, so the credit is recomputed once per edit, including the
        // programmatic clears in calculate.
        mItemDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dealTotalAmountByDiscounts();
            }
        });

        mItemPayCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dealTotalAmountByPay();
            }
        });

        // Both filters start with the range 0 to mTotalAmount, which is 0 here; calculate widens
        // them once goods exist.
        mItemDiscounts.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount)});
        mItemPayCurrent.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount)});

        mItemTotalAmount.setText(RxTool.getPriceString(mTotalAmount));


        // Blocks the calling thread for 500 ms before the layout listener is registered.
        try {
            Thread.sleep(500);//停顿500ms
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //监听fragment的view布局完成
        mLlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                //请求初始化数据
                addRequest(mRequest.requestInitPurchaseData());
            }
        });

        // A "scanContent" extra is treated like an unmatched scan and sent through
        // dealNoScanGoods, and the guide tour is skipped. Without it, the tour shows only while
        // the UserInfoManager flag is still set.
        if (bundle.containsKey("scanContent")) {
            String data = bundle.getString("scanContent");
            dealNoScanGoods(data);
        } else {
            if (UserInfoManager.getPurchaseHighLight()) {
                showNextTipViewOnCreated();
            }
        }
    }



    /**
     * Guided tour anchored on the root view. Each click advances to the next highlight. The two
     * highlights, supplier row then add row, both placed below their targets, are added once the
     * highlight view is laid out and only if it is not already showing. The flag is cleared at
     * once, so the tour appears at most once.
     */
    public void showNextTipViewOnCreated() {
        mHightLight = new HighLight(getContext())
                .anchor(mLlRoot)
                .autoRemove(false)
                .enableNext()
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });

        mHightLight.setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
            @Override
            public void onLayouted() {
                if (!mHightLight.isShowing()) {
                    mHightLight.addHighLight(R.id.ll_supplier, R.layout.info_supplier, new OnBottomPosCallback(15f), new RectLightShape())
                            .addHighLight(R.id.ll_add, R.layout.info_goods, new OnBottomPosCallback(15f), new RectLightShape())
                            .show();
                }
            }
        });
        UserInfoManager.setPurchaseHighLight(false);
    }

    /**
     * 计算价格
     *
     * @param list
     */
    private void calculate(List<AddPurchaseGoodModel> list) {
        // Rebuilds mTotalAmount from the adapter's list using RxTool.mul on each parsed price and
        // quantity. For example, rows of 2.5 × 4 and 3 × 1 give 13. Double.parseDouble throws if a
        // price or quantity is not numeric. An empty or null list gives 0.
        hideSoftInput();
        if (list != null && list.size() > 0) {
            mTotalAmount = 0d;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                AddPurchaseGoodModel addPurchaseGoodModel = list.get(i);
                mTotalAmount += RxTool.mul(Double.parseDouble(addPurchaseGoodModel.price), Double.parseDouble(addPurchaseGoodModel.num));
            }
        } else {
            mTotalAmount = 0d;
        }
        // Both filters are reset to 0 up to the new total before the fields are cleared, so
        // neither field keeps a narrower bound from an older total.
        mItemPayCurrent.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount)});
        mItemDiscounts.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount)});
        mItemTotalAmount.setText(RxTool.getPriceString(mTotalAmount));
        // Clearing fires both watchers in turn. The discount clear runs while the old payment is
        // still present; the payment clear then leaves the credit equal to the full total.
        mItemDiscounts.setText("");
        mItemPayCurrent.setText("");
    }

    /**
     * 根据优惠金额计算赊欠金额
     */
    private void dealTotalAmountByDiscounts() {

        // Parses both fields, using 0 when a field is empty or cannot be parsed. The payment bound
        // becomes total minus discount. For example, total 100, discount 10 and payment 30 cap
        // payment at 90 and show a credit of 60.
        discounts = 0d;
        if (!TextUtils.isEmpty(mItemDiscounts.getEditableText().toString())) {
            try {
                discounts = Double.parseDouble(mItemDiscounts.getEditableText().toString());
            } catch (Exception e) {
                discounts = 0d;
            }
        }

        is_pay = 0d;
        if (!TextUtils.isEmpty(mItemPayCurrent.getEditableText().toString())) {
            try {
                is_pay = Double.parseDouble(mItemPayCurrent.getEditableText().toString());
            } catch (Exception e) {
                is_pay = 0d;
            }
        }

        mItemPayCurrent.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount - discounts)});
        mItemOnCredit.setText(RxTool.getPriceString(mTotalAmount - discounts - is_pay));
    }

    /**
     * 根据本次付款计算赊欠金额
     */
    private void dealTotalAmountByPay() {
        // Mirror of dealTotalAmountByDiscounts. Here the discount bound becomes total minus
        // payment, so with total 100 and payment 30 the discount may go up to 70, and the credit
        // is the same total minus discount minus payment.
        discounts = 0d;
        if (!TextUtils.isEmpty(mItemDiscounts.getEditableText().toString())) {
            try {
                discounts = Double.parseDouble(mItemDiscounts.getEditableText().toString());
            } catch (Exception e) {
                discounts = 0d;
            }
        }

        is_pay = 0d;
        if (!TextUtils.isEmpty(mItemPayCurrent.getEditableText().toString())) {
            try {
                is_pay = Double.parseDouble(mItemPayCurrent.getEditableText().toString());
            } catch (Exception e) {
                is_pay = 0d;
            }
        }

        mItemDiscounts.setFilters(new InputFilter[]{new InputFilterMinMax(0, mTotalAmount - is_pay)});
        mItemOnCredit.setText(RxTool.getPriceString(mTotalAmount - discounts - is_pay));
    }

    /**
     * Stores purchase_sn, then rebuilds the accounts, suppliers and departments from the response.
     * A failed parse does nothing here.
     */
    private void callbackInitPurchaseData(String result) {
        mResponse.responseInitPurchaseData(result, new RequestCallback<InitPurchaseModel>() {
            @Override
            public void onSuccess(InitPurchaseModel model) {

                purchase_sn = model.data.purchase_sn;

                // Each clearing account is turned into an AccountBean. The last one with
                // is_default 1 becomes the selection and fills the label. The full list is saved
                // locally and replaces accountBeans.
                List<InitPurchaseModel.DataBean.ClearingAccountsBean> clearing_accounts = model.data.clearingAccounts;
                List<AccountBean> temp = new ArrayList<>();
                int length = clearing_accounts == null ? 0 : clearing_accounts.size();
                for (int i = 0; i < length; i++) {
                    InitPurchaseModel.DataBean.ClearingAccountsBean clearing_account = clearing_accounts.get(i);
                    AccountBean accountBean = new AccountBean(Long.valueOf(clearing_account.id), clearing_account.info, clearing_account.is_default);
                    temp.add(accountBean);
                    if (clearing_account.is_default == 1) {
                        mSelectAccount = accountBean;
                        mTvChoose.setText(accountBean.getInfo());
                    }
                }
                DaoUtils.getAccountManageInstance().insertList(temp);
                accountBeans = temp;

                List<InitPurchaseModel.DataBean.SuppliersBean> suppliers = model.data.suppliers;

                // Suppliers whose id does not parse as a long are skipped without notice. The rest
                // are only saved locally; the choice itself happens in ChooseSupplierActivity.
                List<SupplierBean> tmpList = new ArrayList<>();
                length = suppliers == null ? 0 : suppliers.size();
                for (int i = 0; i < length; i++) {
                    InitPurchaseModel.DataBean.SuppliersBean suppliersBean = suppliers.get(i);
                    try {
                        SupplierBean supplierBean = new SupplierBean(Long.valueOf(Long.parseLong(suppliersBean.id)), suppliersBean.info);
                        tmpList.add(supplierBean);
                    } catch (Exception e) {
                    }

                }

                DaoUtils.getSupplierManagerInstance().insertList(tmpList);

                List<InitPurchaseModel.DataBean.DeptsBean> depts = model.data.depts;
                // Departments with id 0 are dropped. Two or more reveal the department row for
                // picking, exactly one is selected silently, and none leaves the row and
                // mSelectDept as they were.
                if (depts != null) {
                    mDeptsBeans.clear();
                    length = depts.size();
                    for (int i = 0; i < length; i++) {
                        InitPurchaseModel.DataBean.DeptsBean deptsBean = depts.get(i);
                        if (deptsBean.id != 0) {
                            mDeptsBeans.add(deptsBean);
                        }
                    }

                    if (mDeptsBeans.size() >= 2) {
                        mLlPurchaseDept.setVisibility(View.VISIBLE);
                    } else if (mDeptsBeans.size() == 1) {
                        mSelectDept = mDeptsBeans.get(0);
                    }
                }

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Departments kept from the init response. They feed the department popup and its height.
     */
    private List<InitPurchaseModel.DataBean.DeptsBean> mDeptsBeans = new ArrayList<>();

    /**
     * Restores the account label on return to the screen, since the selection may have been set
     * from stored data before the view showed it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mSelectAccount != null) {
            mTvChoose.setText(mSelectAccount.getInfo());
        }
    }

    /**
     * Routes each successful reply by its request id. Ids other than the three listed are ignored.
     */
    @Override
    protected void onRequestSucceed(int what, String result) {

        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_PURCHASE_DATA:
                callbackInitPurchaseData(result);
                break;
            case HTTP_GOODS_LIST:
                callbackMainGoodsList(result);
                break;
            case HTTP_ADD_PURCHASE:
                callbackAddPurchase(result);
                break;
            default:
                break;
        }

    }

    /**
     * A successful add either notifies a listening purchase list and closes, or asks whether to
     * open the list. A failure shows the server message.
     */
    private void callbackAddPurchase(String result) {
        mResponse.responseAddPurchase(result, new RequestCallback<AddPurchaseModel>() {
            @Override
            public void onSuccess(AddPurchaseModel model) {
                if (is_list) {
                    EventBus.getDefault().post(new AddPurchaseEvent(model));
                    finish();
                } else {
                    showGoList(model);
                }
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 添加成功的弹窗
     *
     * @param model
     */
    private void showGoList(AddPurchaseModel model) {
        // Cannot be dismissed by touching outside. Both buttons close this screen; Sure first
        // opens the purchase list.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setTitle("完成");
        rxDialogSureCancel.setContent("采购已完成,是否查看采购列表？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.setCanceledOnTouchOutside(false);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                openActivity(PurchaseListActivity.class);
                finish();
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                finish();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * No matching goods, or a response that fails to parse, leads to the offer to create the
     * goods. A non-empty result goes on to de-duplication.
     */
    private void callbackMainGoodsList(String result) {
        mResponse.responseMainGoodsList(result, new RequestCallback<MainGoodsListModel>() {
            @Override
            public void onSuccess(MainGoodsListModel mainGoodsListModel) {
                if (Utils.isNull(mainGoodsListModel.data) || mainGoodsListModel.data.size() <= 0) {
                    showNoScanDialog();
                } else {
                    dealScanGoodsList(mainGoodsListModel.data);
                }
            }

            @Override
            public void onFail(String message) {
                showNoScanDialog();
            }
        });
    }

    /**
     * 未扫码到商品直接点添加的弹窗
     */
    private void showNoScanDialog() {
        // Sure hands the current goodsNumber to dealNoScanGoods, which picks how to create the
        // goods.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setTitle(Utils.getString(R.string.add));
        rxDialogSureCancel.setContent("本店暂无此商品，是否添加该商品？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                dealNoScanGoods();
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * An init failure closes the screen, because submitting needs purchase_sn. The other two
     * failures only show a toast.
     */
    @Override
    protected void onRequestFailed(int what, String message) {
        super.onRequestFailed(what, message);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_PURCHASE_DATA:
                showToast("初始化数据出错");
                finish();
                break;
            case HTTP_GOODS_LIST:
                showToast("扫码处理数据失败，请检查网络");
                break;
            case HTTP_ADD_PURCHASE:
                showToast("添加失败");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the scanner directly if the camera permission is held. Otherwise it asks through
     * EasyPermissions, whose result comes back through onRequestPermissionsResult to
     * onPermissionsGranted or onPermissionsDenied.
     */
    public void requestPermissions() {
        if (getActivity() == null) {
            return;
        }
        String[] permissions = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // 已经赋予拍照权限
            openScan();
        } else {
            // 还没拍照权限
            EasyPermissions.requestPermissions(this,
                    CommonApplication.getInstance().getResources().getString(R.string.camera_please),
                    REQUEST_CODE_CAMERA,
                    permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which then calls this fragment's granted and
        // denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The scanner opens only if CAMERA is among the granted permissions.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast(Utils.getString(R.string.camera_error));
    }

    /**
     * 打开扫码界面
     */
    private void openScan() {
        // When ScanConfig selects the external scanner app, that app is launched with START_SCAN
        // and its settings hidden. Otherwise the in-app ScanActivity is opened with scan type 1
        // and REQUEST_CODE_SCAN.
        if (getActivity() == null) {
            return;
        }
        if (ScanConfig.isSUNMI()) {
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(intent,START_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }

    /**
     * Dispatches each returning screen by request code. The scan branches feed goods lookup, the
     * account and supplier branches update the selection, and the goods and goods-type branches
     * lead to item creation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The in-app scan needs the matching result code as well. Its text goes through
        // dealGoodsNumber before the lookup, and the result is also kept in goodsNumber.
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) { //扫码
            if (data == null) {
                return;
            }
            goodsNumber = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());

            goodsNumber=dealGoodsNumber(goodsNumber);
            dealScanGoodsNumber(goodsNumber);
        } else if (requestCode == START_SCAN) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) bundle.getSerializable("data");
            if (list != null && list.size() > 0) {
                HashMap<String, String> map = list.get(0);
                goodsNumber = map.get("VALUE");
                dealScanGoodsNumber(goodsNumber);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD) {

            // The new account from AddAcountActivity is saved locally, appended to accountBeans
            // and selected at once.
            Bundle extra = data.getExtras();
            AccountBean accountBean = new AccountBean(Long.valueOf(extra.getInt("account_id")), extra.getString("account_name"), extra.getInt("account_is_default"));
            DaoUtils.getAccountManageInstance().insert(accountBean);
            accountBeans.add(accountBean);
            mSelectAccount = accountBean;
            mTvChoose.setText(accountBean.getInfo());

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_SUPPLIER) {

            Bundle extra = data.getExtras();
            // Only the chosen supplier's id and name are kept. dealSubmit sends that id.
            SupplierBean supplierBean = new SupplierBean(Long.valueOf(extra.getInt("supplier_id")), extra.getString("supplier_name"));
            mSelectSupplier = supplierBean;
            mTvSupplier.setText(supplierBean.getInfo());

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_GOODS) {
            Bundle extra = data.getExtras();
            // A goods entry picked by hand goes through the same item dialog as a scanned one.
            MainGoodsListModel.DataBean data1 = (MainGoodsListModel.DataBean) extra.get("goods_detail");
            showGoodsDialog(data1);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_GOODS_TYPE) {
            Bundle extra = data.getExtras();
            // GoodsTypeActivity returns the type the user chose for a code that could not be
            // classified automatically.
            int type = extra.getInt("type");
            String goodsNumber = extra.getString("goodsNumber");
            dealScanGoodsNumber(goodsNumber, type);
        }
    }

    /**
     * Opens AddGoodsActivity for a code and type, with the code passed as both "url" and "number"
     * and "ishand" false. It is not started for a result.
     */
    private void dealScanGoodsNumber(String goodsNumber, int type) {
        //跳转添加物料界面
        Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", goodsNumber);
        bundle.putInt("type", type);
        bundle.putString("number", goodsNumber);
        bundle.putBoolean("ishand",false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 处理扫码结果
     * @param goodsNumber
     */
    private void dealScanGoodsNumber(String goodsNumber) {
        // Trims the code and removes every byte order mark character, but only if one sits at
        // either end. dealSearchData's rewrite, when non-empty, becomes the search key. The
        // cleaned raw code is passed as the last argument as well.
        goodsNumber = goodsNumber.trim();
        if (goodsNumber.startsWith("\ufeff")) {
            goodsNumber = goodsNumber.replace("\ufeff", "");
        }else if(goodsNumber.endsWith("\ufeff")){
            goodsNumber = goodsNumber.replace("\ufeff", "");
        }

        String ph = "";
        if (!Utils.isNull(goodsNumber)) {
            ph = dealSearchData(goodsNumber);
        }
        // Logs the field goodsNumber, not the cleaned local copy.
        Log.e("TAG",this.goodsNumber);
        GoodsListModel goodsListModel = new GoodsListModel(RxTool.isEmpty(ph) ? goodsNumber : ph, "", 1, 1,goodsNumber);
        addRequest(mRequest.requestMainGoodsList(goodsListModel));
    }

    /**
     * 处理扫码商品
     *
     * @param datas
     */
    private void dealScanGoodsList(List<MainGoodsListModel.DataBean> datas) {
        // Merges entries that share both sku_id and goods_id into one. If the newer duplicate has
        // a multi-unit ratio, it replaces the kept entry and takes the kept entry's unit and
        // prices as its single_* values. Otherwise the kept entry takes the newer one's values.
        // For example, a box row and a piece row of one SKU become a single box entry whose
        // single_* fields describe the piece.
        int length = datas == null ? 0 : datas.size();
        if (length == 0) {
            return;
        }
        List<MainGoodsListModel.DataBean> dataBeans = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            MainGoodsListModel.DataBean dataBean = datas.get(i);

            boolean enable = true;
            int len = dataBeans.size();
            for (int k = 0; k < len; k++) {
                MainGoodsListModel.DataBean dataBean1 = dataBeans.get(k);
                if (dataBean1.sku_id.equals(dataBean.sku_id) && dataBean1.goods_id.equals(dataBean.goods_id)) {
                    enable = false;
                    //处理单位加钱问题
                    if (GoodsUtils.isMutil(dataBean.ratio)) {
                        dataBean.single_unit_name = dataBean1.unit_name;
                        dataBean.single_unit_id = dataBean1.unit_id;
                        dataBean.single_goods_price = dataBean1.goods_price;
                        dataBean.single_cost_price =dataBean1.cost_price ;
                        dataBeans.set(k, dataBean);
                    } else {
                        dataBean1.single_unit_name = dataBean.unit_name;
                        dataBean1.single_unit_id = dataBean.unit_id;
                        dataBean1.single_goods_price = dataBean.goods_price;
                        dataBean1.single_cost_price = dataBean.cost_price;
                        dataBeans.set(k, dataBean1);
                    }
                }
            }

            if (enable) {
                dataBeans.add(dataBean);
            }
        }

        // One merged entry goes straight to the item dialog. Otherwise the list dialog receives
        // the unmerged datas.
        if (dataBeans.size() == 1) {
            MainGoodsListModel.DataBean dataBean = dataBeans.get(0);
            showGoodsDialog(dataBean);
        } else {
            showGoodsList(datas);
        }

    }

    /**
     * 展示商品对话框
     *
     * @param dataBean
     */
    private void showGoodsDialog(MainGoodsListModel.DataBean dataBean) {
        // Returns silently unless GoodsUtils.isPurchase accepts the recall, forbid and putaway
        // flags.
        if(!GoodsUtils.isPurchase(dataBean.recall_status,dataBean.is_forbid,dataBean.is_putaway)){
            return;
        }
        AddPurchaseGoodModel copy = new AddPurchaseGoodModel();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With no production date, the item's date stays editable. A date that parses fills year,
        // month (converted to 1-based) and day and locks it. A date that does not parse leaves the
        // model's defaults.
        if(RxTool.isEmpty(dataBean.scrq)){
            copy.isChangeTime=true;
        }else{
            Date date=DateUtil.getDateByString(dataBean.scrq);
            if(date!=null){
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTime(date);
                copy.mProductYear=gregorianCalendar.get(GregorianCalendar.YEAR);
                copy.mProductMonth=gregorianCalendar.get(GregorianCalendar.MONTH) + 1;
                copy.mProductDay=gregorianCalendar.get(GregorianCalendar.DAY_OF_MONTH);
                copy.isChangeTime=false;
            }
        }
        if (!TextUtils.isEmpty(goodsNumber)) {
            copy.goodsNumber = goodsNumber;
        }
        // New items start at quantity "0", carry the entry's ph and the current scan code, and are
        // opened with position -1 so the dialog appends.
        copy.pro_num=dataBean.ph;
        copy.bean=dataBean;
        copy.num="0";
        showGoodChooseDialog(-1, copy);
    }

    /**
     * @param datas
     */
    private void showGoodsList(List<MainGoodsListModel.DataBean> datas) {
        // Each pick opens the item dialog for that entry. The keyboard is hidden when the list
        // closes.
        RxGoodsListDialogCancel rxDialogCancel = new RxGoodsListDialogCancel(getActivity(), R.style.dialog_soft_input,datas);
        rxDialogCancel.setTitle("扫描结果");
        rxDialogCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogCancel.setOnPurchaseGoodsListener(new RxGoodsListDialogCancel.OnPurchaseGoodsListener() {
            @Override
            public void sureContent(MainGoodsListModel.DataBean dataBean) {
                showGoodsDialog(dataBean);
            }
        });
        rxDialogCancel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftInput();
            }
        });
        rxDialogCancel.show();
    }

    /**
     * 商品添加的弹窗
     *
     * @param goodsModel
     */
    private void showGoodChooseDialog(int position, AddPurchaseGoodModel goodsModel) {
        // goodsModel.bean must be set, because the title reads its name and adds the barcode on a
        // second line when one exists. On Sure, a position of 0 or more replaces that row, and -1
        // appends and refreshes the credit through setArrears.
        RxGoodsDialogSureCancel rxDialogCancel = new RxGoodsDialogSureCancel(getActivity(), R.style.dialog_soft_input, goodsModel);
        rxDialogCancel.setTitle(RxTool.isEmpty(goodsModel.bean.sku_barcode)? goodsModel.bean.sku_name:(goodsModel.bean.sku_name+"\n"+goodsModel.bean.sku_barcode));
        rxDialogCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogCancel.setOnPurchaseGoodsListener(new RxGoodsDialogSureCancel.OnPurchaseGoodsListener() {
            @Override
            public void sureContent(AddPurchaseGoodModel goodsModel) {
                if (position >= 0) {
                    selectAddGoodsList.set(position, goodsModel);
                } else {
                    selectAddGoodsList.add(goodsModel);
                    setArrears();
                }
                mGoodsAdapter.setDatas(selectAddGoodsList);
            }
        });
        rxDialogCancel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftInput();
            }
        });
        rxDialogCancel.show();
    }

    /**
     * 设置赊欠信息
     */
    private void setArrears() {
        // Recomputes mTotalAmount with plain double multiplication, e.g. 3 × 2.5 gives 7.5, and
        // resets the discount and payment fields to 0 without touching their edit texts. The
        // credit label then shows the full total. Double.valueOf throws if a quantity or price is
        // not numeric.
        mTotalAmount = 0d;
        discounts = 0d;
        is_pay = 0d;
        for (int i = 0; i < selectAddGoodsList.size(); i++) {
            double num = Double.valueOf(selectAddGoodsList.get(i).num);//数量
            Double price = Double.valueOf(selectAddGoodsList.get(i).price);//采购单价
            mTotalAmount += num * price;
        }
        mItemOnCredit.setText(RxTool.getPriceString(mTotalAmount - discounts - is_pay));
    }

    /**
     * EventBus handler that appends an item delivered with AddGoodsSucEvent and refreshes the
     * adapter. It does not recompute the totals itself.
     */
    @Subscribe
    public void doAddGoodsSucEvent(AddGoodsSucEvent addGoodsSucEvent) {
        selectAddGoodsList.add(addGoodsSucEvent.mModel);
        mGoodsAdapter.setDatas(selectAddGoodsList);
    }


    /**
     * Stores the passed code as goodsNumber first, because the no-argument overload reads only
     * that field.
     */
    private void dealNoScanGoods(String data) {
        goodsNumber = data;
        dealNoScanGoods();
    }

    /**
     * 没有扫码载入的情况下点击了添加
     */
    private void dealNoScanGoods() {
        /**
         * 先判断文字,可能兽药条形码
         */
        String content = goodsNumber;
        // Step one splits on ASCII and full-width commas. The first segment for which
        // getVeterinary yields a non-empty value, after full-width brackets are normalized, leads
        // to type 1 in AddGoodsActivity, and only if GoodsUtils.isAdd("17"). Either way the method
        // returns there. goodsNumber must be non-null.
        String[] veterinarys = content.replaceAll("，", ",").split(",");
        if (veterinarys != null) {
            for (String veterinary : veterinarys) {

                String codeType = getVeterinary(veterinary)
                        .replace("（", "(").replace("）", ")");
                if (!Utils.isNull(codeType)) {
                    if (GoodsUtils.isAdd("17")) {
                        Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", goodsNumber);
                        bundle.putInt("type", 1);
                        bundle.putString("number", goodsNumber);
                        bundle.putBoolean("ishand",false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    return;
                }
            }
        }

        // Every non-digit becomes a comma, so "ab123" splits into "", "" and "123". Step two takes
        // the first run of exactly 32 digits to type 2, gated by GoodsUtils.isAdd("10"), and
        // returns whether or not the screen opens.
        String[] intVeterinarys = content.replaceAll("[^\\d]", ",").split(",");

        if (intVeterinarys != null) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            for (int i = 0; i < intVeterinarys.length; i++) {
                if (intVeterinarys[i].length() == 32) {
                    stringBuffer.append("10").append(intVeterinarys[i].substring(0, 11));
                    if (GoodsUtils.isAdd("10")) {
                        Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", goodsNumber);
                        bundle.putInt("type", 2);
                        bundle.putString("number", goodsNumber);
                        bundle.putBoolean("ishand",false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    return;
                }
            }
        }

        // Step three sends a 13-character code starting with "6" to type 3 when
        // GoodsUtils.isAdd("11") allows it. Otherwise the code falls through to the type chooser.
        if (goodsNumber.startsWith("6") && goodsNumber.length() == 13 && GoodsUtils.isAdd("11")) {
            Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", goodsNumber);
            bundle.putInt("type", 3);
            bundle.putString("number", goodsNumber);
            bundle.putBoolean("ishand",false);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }


        // No automatic match: the user picks a type in GoodsTypeActivity, and the answer returns
        // under REQUEST_CODE_CHOOSE_GOODS_TYPE.
        Intent intent = new Intent(getActivity(), GoodsTypeActivity.class);
        intent.putExtra("add", false);
        intent.putExtra("goodsNumber", goodsNumber);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS_TYPE);
    }


    /**
     * 获取扫码后对应的数据格式
     *
     * @param data
     * @return
     */
    private String getGoodsCode(String data) {

        // Gives the per-item code sent with the order. Empty input gives "". A segment with a
        // non-empty getVeterinary value makes it return the first segment. Otherwise it returns
        // the first 32-digit run, and failing that the input unchanged.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String[] veterinarys = data.replaceAll("，", ",").split(",");
        if (veterinarys != null) {
            for (String veterinary : veterinarys) {

                String codeType = getVeterinary(veterinary)
                        .replace("（", "(").replace("）", ")");
                // Cuts from the first "(" through the first ")", so "AB(12)CD" becomes "ABCD"
                // before the emptiness check.
                int l = codeType.indexOf("(");
                int r = codeType.indexOf(")");
                if (l >= 0 && r >= 0) {
                    String l1 = codeType.substring(0, l);
                    String r1 = codeType.substring(r + 1);
                    codeType = l1 + r1;
                }
                if (!Utils.isNull(codeType)) {
                    return veterinarys[0];
                }
            }
        }

        String[] intVeterinarys = data.replaceAll("[^\\d]", ",").split(",");
        if (intVeterinarys != null) {
            for (int i = 0; i < intVeterinarys.length; i++) {
                if (intVeterinarys[i].length() == 32) {
                    return intVeterinarys[i];
                }
            }
            return data;
        }
        return "";
    }

    /**
     * 处理查询的数据
     *
     * @param data
     * @return
     */
    private String dealSearchData(String data) {
        // Gives the search key for a scan. The first segment with a non-empty getVeterinary value
        // is returned with its bracketed part removed. Otherwise a 32-digit run becomes "10" plus
        // its first 11 digits, 13 characters in all; any other input comes back unchanged.
        String[] veterinarys = data.replaceAll("，", ",").split(",");
        if (veterinarys != null) {
            for (String veterinary : veterinarys) {

                String codeType = getVeterinary(veterinary)
                        .replace("（", "(").replace("）", ")");

                int l = codeType.indexOf("(");
                int r = codeType.indexOf(")");
                if (l >= 0 && r >= 0) {
                    String l1 = codeType.substring(0, l);
                    String r1 = codeType.substring(r + 1);
                    codeType = l1 + r1;
                }

                if (!Utils.isNull(codeType)) {
                    return codeType;
                }
            }
        }

        String[] intVeterinarys = data.replaceAll("[^\\d]", ",").split(",");
        if (intVeterinarys != null) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            for (int i = 0; i < intVeterinarys.length; i++) {
                if (intVeterinarys[i].length() == 32) {
                    // For example, a 32-digit run starting 12345678901 gives "1012345678901".
                    stringBuffer.append("10").append(intVeterinarys[i].substring(0, 11));
                    return stringBuffer.toString();
                } else {
                    if (!TextUtils.isEmpty(intVeterinarys[i])) {
                        stringBuffer1.append(intVeterinarys[i]);
                        stringBuffer1.append(",");
                    }
                }
            }
            return data;
        }
        return "";
    }

    /**
     * 展示部门列表
     *
     * @param view
     */
    private void showDeptList(View view) {
        // Any open popup is dismissed first, so at most one list shows. The new popup matches the
        // anchor's width, takes its height from the department count, and drops 10 pixels below
        // the anchor over a dimmed background.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(view, true);
        ConvertUtils.toPx(getActivity(), 40);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(view.getWidth(), DialogUtils.getDialogHeight(mDeptsBeans == null ? 0 : mDeptsBeans.size())) //显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAsDropDown(view, 0, 10, Gravity.TOP);
    }

    /**
     * Same popup as showDeptList, but for the clearing accounts and sized by their count.
     */
    private void showList(View view) {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(view, false);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(view.getWidth(), DialogUtils.getDialogHeight(accountBeans == null ? 0 : accountBeans.size())) //显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAsDropDown(view, 0, 10, Gravity.TOP);
    }


    /**
     * Inflates the shared pop_list layout into a vertical RecyclerView. Its adapter depends on
     * isDept.
     */
    private View getContentView(View view, boolean isDept) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager model = new LinearLayoutManager(getActivity());
        model.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(model);
        recyclerView.setAdapter(creatAdapter(isDept));
        return contentView;
    }

    /**
     * A pick sets the matching selection and label, then dismisses the popup through
     * mCustomPopWindow, which showDeptList and showList assign.
     */
    private RecyclerView.Adapter creatAdapter(boolean isDept) {
        if (isDept) {
            PurchaseDeptAdapter adapter = new PurchaseDeptAdapter();
            adapter.setOnItemClickListener(new PurchaseDeptAdapter.OnItemClickListener() {
                @Override
                public void onClick(InitPurchaseModel.DataBean.DeptsBean deptsBean) {
                    mSelectDept = deptsBean;
                    mTvPurchaseDept.setText(deptsBean.info);
                    mCustomPopWindow.dissmiss();
                }
            });
            adapter.setData(mDeptsBeans);
            return adapter;
        } else {
            AccountAdapter accountAdapter = new AccountAdapter();
            accountAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
                @Override
                public void onClick(AccountBean accountBean) {
                    mSelectAccount = accountBean;
                    mTvChoose.setText(accountBean.getInfo());
                    mCustomPopWindow.dissmiss();
                }
            });
            accountAdapter.setData(accountBeans);
            return accountAdapter;
        }
    }

    /**
     * Required by the focus listener interface; focus changes do nothing here.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }


    /**
     * Rapid repeat clicks are dropped by Utils.isDoubleClick before any case runs.
     */
    @OnClick({R.id.ll_scan, R.id.ll_hand, R.id.tv_add_account, R.id.tv_choose, R.id.tv_supplier, R.id.tv_purcahse_dept, R.id.tv_purchase_time, R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        if (Utils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_scan:
                requestPermissions();
                break;
            case R.id.ll_hand:
                openActivityForResult(GoodsListActivity.class, REQUEST_CODE_CHOOSE_GOODS);
                break;
            case R.id.tv_add_account:
                // Passes the names of the existing accounts to AddAcountActivity under "datas".
                Bundle bundle = new Bundle();
                ArrayList<String> strings = new ArrayList<>();
                int length = accountBeans == null ? 0 : accountBeans.size();
                for (int i = 0; i < length; i++) {
                    AccountBean accountBean = accountBeans.get(i);
                    strings.add(accountBean.getInfo());
                }
                bundle.putSerializable("datas", strings);
                openActivityForResult(AddAcountActivity.class, REQUEST_CODE_ADD, bundle);
                break;
            case R.id.tv_choose:
                // With no accounts there is nothing to pick, so a toast replaces the popup.
                if (accountBeans == null || accountBeans.size() == 0) {
                    showToast("当前无结算账户，请添加后选择");
                    return;
                }
                showList(mTvChoose);
                break;
            case R.id.tv_purcahse_dept:
                showDeptList(mTvPurchaseDept);
                break;
            case R.id.tv_purchase_time:

                // The picker runs from 2001-1-1 to 2050-12-31 and opens on the current selection.
                // Picked strings are parsed back into the fields and shown as given.
                TimeUtils.showTimeDialog(getActivity(), "2001", "1", "1", "2050", "12", "31", year + "", month + "", day + "", new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        AddPurchaseFragment.this.year = Integer.parseInt(year);
                        AddPurchaseFragment.this.month = Integer.parseInt(month);
                        AddPurchaseFragment.this.day = Integer.parseInt(day);
                        mTvPurchaseTime.setText(year + "-" + month + "-" + day);
                    }
                });

                break;
            case R.id.tv_supplier:
                Bundle supplier_bundle = new Bundle();
                // Sends the current supplier id, or 0 when none is chosen, so the chooser can mark
                // it.
                supplier_bundle.putInt("supplier_id", mSelectSupplier != null ? mSelectSupplier.getId().intValue() : 0);
                openActivityForResult(ChooseSupplierActivity.class, REQUEST_CODE_CHOOSE_SUPPLIER, supplier_bundle);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                dealSubmit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: serial, supplier, payment present and not
     * ending in ".", goods present, discount not ending in ".", then account. A missing serial or
     * a missing supplier also sends a fresh init request. The cached shop config supplies the
     * admin's name and id.
     */
    private void dealSubmit() {

        if (TextUtils.isEmpty(purchase_sn)) {
            showToast("初始化采购单序号，请稍候重试");
            addRequest(mRequest.requestInitPurchaseData());
            return;
        }

        if (mSelectSupplier == null) {
            showToast("请选择供应商");
            addRequest(mRequest.requestInitPurchaseData());
            return;
        }

        ShopConfigModel.DataBean dataBean = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        String real_name = dataBean.admin_info.real_name;
        int sum_admin_id = dataBean.admin_info.admin_id;
        String sum_remark = TextUtils.isEmpty(mItemRemark.getEditableText().toString()) ? "" : mItemRemark.getEditableText().toString();
        // Uses the discounts field as last parsed by the watchers, not a fresh read of the
        // discount text.
        String sum_amount =RxTool.getPriceString(mTotalAmount-discounts);//采购价合计
        if(TextUtils.isEmpty(mItemPayCurrent.getEditableText().toString())){
            showToast("请填写本次付款金额");
            return;
        }
        String s = mItemPayCurrent.getEditableText().toString();
        if(s.substring(s.length()-1,s.length()).equals(".")){
            showToast("请填写正确的付款金额");
            return;
        }
        // Local string that shadows the is_pay field; the payment is sent exactly as typed.
        String is_pay = mItemPayCurrent.getEditableText().toString(); //实付金额
        StringBuffer stringBuffer = new StringBuffer();
        if (selectAddGoodsList == null || selectAddGoodsList.size() == 0) {
            showToast("请选择采购商品");
            return;
        } else {
            // The displayed total label is sent as the purchase amount and is the divisor for the
            // discount ratio.
            String swf=mItemTotalAmount.getText().toString();
            stringBuffer.append("[");
            int size = selectAddGoodsList.size();
            for (int i = 0; i < size; i++) {
                AddPurchaseGoodModel addPurchaseGoodModel = selectAddGoodsList.get(i);
                MainGoodsListModel.DataBean bean = addPurchaseGoodModel.bean;
                // For multi-unit goods whose item has isMuit false, the single unit id and name
                // are sent; in every other case the main unit is used. The last argument is "1"
                // only when the goods and the item are both multi-unit.
                boolean isMuit = GoodsUtils.isMutil(bean.ratio);
                AddPurchaseGoodModel.DataBean dataBean1 = new AddPurchaseGoodModel.DataBean(bean.sku_id,
                        bean.goods_id,
                        bean.sku_name,
                        bean.sku_barcode,
                        getGoodsCode(addPurchaseGoodModel.goodsNumber),
                        isMuit  && !addPurchaseGoodModel.isMuit ? bean.single_unit_id : bean.unit_id,
                        isMuit && !addPurchaseGoodModel.isMuit ? bean.single_unit_name : bean.unit_name,
                        addPurchaseGoodModel.num,
                        addPurchaseGoodModel.price,
                        "0",
                        "0",
                        addPurchaseGoodModel.total_amount.replace("合计：", "").replace("元", "").trim(),
                        UserInfoManager.getStoreId() + "",
                        bean.goods_type,
                        addPurchaseGoodModel.mProductYear + "-" + addPurchaseGoodModel.mProductMonth + "-" + addPurchaseGoodModel.mProductDay,
                        addPurchaseGoodModel.pro_num,
                        "1",
                        "",isMuit && addPurchaseGoodModel.isMuit?"1":"0");
                // Joins each item's toString with commas and closes after the last, so two items
                // give "[a,b]".
                stringBuffer.append(dataBean1.toString());
                if (i != size - 1) {
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append("]");
                }
            }

            // An empty discount counts as "0"; text ending in "." is rejected like the payment.
            String str=RxTool.isEmpty(mItemDiscounts.getEditableText().toString())?"0":mItemDiscounts.getEditableText().toString();
            String s1 = str.substring(str.length()-1,str.length());
            if( s1.equals(".")){
                showToast("请填写正确的优惠金额");
                return;
            }
            String cash_amount = str; //优惠金额
            String discount_ratio ="0" ;//优惠比例
            try{
                // Ratio is discount divided by the displayed total to 4 decimals, times 10. For
                // example, 10 off 100 gives 0.1, then 1, formatted by RxTool.getPriceString. Any
                // parse or division failure leaves "0".
                double v = RxTool.div(Double.parseDouble(str), Double.parseDouble(swf), 4);
                 discount_ratio = RxTool.getPriceString(RxTool.mul(v,10));
            }catch (Exception e){
            }
            if (mSelectAccount == null) {
                showToast("请选择结算账户");
                return;
            }
            int account_id = mSelectAccount.getId().intValue();
            String purchase_time = mTvPurchaseTime.getText().toString();
            // The department is sent as 0 when none is selected; the supplier and account ids are
            // narrowed to int.
            addRequest(mRequest.requestAddPurchase(purchase_sn,
                    mSelectDept == null ? 0 : mSelectDept.id,
                    mSelectSupplier.getId().intValue(), real_name,
                    sum_admin_id,
                    sum_remark,
                    discount_ratio,//优惠比例
                    cash_amount,   //优惠金额
                    swf,    //采购金额
                    sum_amount,//采购价合计
                    is_pay,
                    account_id,
                    purchase_time,
                    stringBuffer.toString()));
        }
    }

    //原样抛出环绕通知中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody run the base class onCreate, since super cannot be reached from
     * a static method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
