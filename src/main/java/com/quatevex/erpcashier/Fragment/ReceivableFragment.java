/*
 * Reads the order totals, member data, selected goods and optional recipe from the hosting
 * activity's intent extras, then shows the receivable and lets the cashier pick an enabled pay
 * method. Edits to the discount field, the collected field, the point deduction and the pay method
 * all go through setReceivable and setGiveChange, so the amounts on screen stay consistent. The
 * receive button checks the collected amount, or starts a code scan; onActivityResult passes the
 * code to pay. The presenter then calls back paySuccess, getAddOrderModel and addOrderSuccess. The
 * flags bankOrder and isOrderSuccess decide which later clicks still do anything.
 */
package com.quatevex.erpcashier.Fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.IView.IViewReceivable;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.GoodsOrderModel;
import com.quatevex.erpcashier.Model.GoodsScanModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.Model.RequestModel.PayModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayBackModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayMethodModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.Presenter.PresenterReceivable;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.account.AccountUtils;
import com.quatevex.erpcashier.activity.BlueSettingActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.ReceivableActivity;
import com.quatevex.erpcashier.activity.SettlementActivity;
import com.quatevex.erpcashier.adapter.PayMethodAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收款：应收 = 结算金额 - 优惠 - 积分抵扣；现金等按实收找零，赊账时不足部分记为欠款，
 * 支付宝/微信先扫顾客付款码收款再下单。下单成功后保存本地订单（交接班统计用）、升级会员等级、
 * 通知主界面清空购物车，开启打印时打印小票。
 */
public class ReceivableFragment extends BaseCommonFragment implements IViewReceivable {

    @BindView(R.id.fragment_receivables_tv_total_order)
    TextView tvTotalOrder;
    /**
     * Filled with the receivable by setReceivable; its watcher recalculates the change on every
     * edit.
     */
    @BindView(R.id.fragment_shishou_et_amount_collected)
    EditText etAmountCollected;
    /**
     * Despite its name, this shows the computed receivable amount, not the amount typed as
     * collected.
     */
    @BindView(R.id.fragment_receivables_et_amount_collecte)
    TextView receivablesCollected;
    /**
     * Discount amount typed by the cashier; getReceivable subtracts it from totalMoney, and its
     * watcher calls setReceivable.
     */
    @BindView(R.id.fragment_receivables_et_amount_discount)
    EditText et_amount_discount;
    @BindView(R.id.fragment_receivables_tv_give_change)
    TextView tvGiveChange;
    @BindView(R.id.fragment_receivables_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_receivables_tv_receive)
    TextView fragmentReceivablesTvReceive;
    @BindView(R.id.sc_print_enable)
    SwitchCompat mSwitchCompat;
    /**
     * Shown only after Bluetooth is confirmed on a non-SUNMI device, and hidden (INVISIBLE) when
     * printing is switched off.
     */
    @BindView(R.id.ll_switch_content)
    LinearLayout mLlSwitchContent;
    @BindView(R.id.ll_connect)
    LinearLayout mLlConnect;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;
    @BindView(R.id.ll_pay_point)
    LinearLayout mLlPayPoint;
    @BindView(R.id.tv_pay_point)
    TextView mTvPayPoint;
    @BindView(R.id.tv_point_content)
    TextView mTvPointContent;
    @BindView(R.id.tv_pay_reark)
    TextView tv_pay_reark;
    @BindView(R.id.ll_main)
    ConstraintLayout mLlMain;

    /**
     * Created in onCreateView before requestData, because every request goes through it.
     */
    private PresenterReceivable mPresenter;
    private PayMethodAdapter mPayMethodAdapter;
    //选中的支付方式
    private PayMethodModel.DataBean.SaveBean mPayMethod;

    //结算页传来的数据
    private String oldNum, discountPrice, totalMoney, discountRate, isVip, memberId, memberName, payPoint,
            memberPhone, memberIdcard, memberBalance;
    /**
     * When both recipe extras are present, getAddOrderModel checks this one first, so only this
     * recipe is submitted.
     */
    private RecipeResponseModel.DataBean mRecipeModel;
    private VeterinaryRecipeModel.DataBean mVeterRecipeModel;
    /**
     * Starts as an empty list, so the order-building loops still run without error when the intent
     * carries no goods extra.
     */
    private List<MainGoodsListModel.DataBean> selectedGoodsList = new ArrayList<>();
    private List<GoodsGroupListModel.DataBean> selectedGroupGoodsList = new ArrayList<>();

    //平台订单号，也是支付宝/微信收款的商户订单号
    private String orderNumber;
    //支付宝/微信收款成功后的支付单号
    private String bankOrder;
    //积分抵扣，未抵扣时为 null
    private AccountUtils.PointBean mPointBean;
    /**
     * Built by getAddOrderModel and read again by saveOrder and the printer, so addOrderSuccess
     * depends on getAddOrderModel having run for this order.
     */
    private AddOrderModel mAddOrderModel;
    /**
     * Parallel to mAddOrderModel.goods, with one entry per order line; it is saved with the local
     * order and attached for printing.
     */
    private List<GoodsModel> mGoodsModels;
    /**
     * Once true, the receive button only closes the screen and clicks on a pay method are ignored.
     */
    private boolean isOrderSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before the super call, so the layout id is already set when the base onCreate
        // runs.
        mLayoutId = R.layout.fragment_receivables;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData has to run before initView, because initView reads totalMoney, discountPrice,
        // memberId and payPoint to build the title, the point row and the first receivable.
        mPresenter = new PresenterReceivable(this);
        initData();
        initView();
        requestData();
        return view;
    }

    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        oldNum = bundle.getString(Key.KEY_OLD_NUM.getValue());
        discountPrice = bundle.getString(Key.KEY_DISCOUNT_PRICE.getValue());
        totalMoney = bundle.getString(Key.KEY_TOTAL_MONEY.getValue());
        discountRate = bundle.getString("discount_rate");
        isVip = bundle.getString("is_vip");
        // A missing member id defaults to "0", which isMember treats as no member.
        memberId = bundle.getString("member_id", "0");
        memberName = bundle.getString("member_name");
        payPoint = bundle.getString("pay_point");
        memberPhone = bundle.getString("member_phone");
        memberIdcard = bundle.getString("member_idcard");
        memberBalance = bundle.getString("member_balance");
        if (bundle.containsKey(Key.KEY_RECIPE.getValue()))
            mRecipeModel = (RecipeResponseModel.DataBean) bundle.getSerializable(Key.KEY_RECIPE.getValue());
        if (bundle.containsKey(Key.KEY_VETERINARY_RECIPE.getValue()))
            mVeterRecipeModel = (VeterinaryRecipeModel.DataBean) bundle.getSerializable(Key.KEY_VETERINARY_RECIPE.getValue());
        // Each list is replaced only when its extra is non-null, so an absent extra keeps the
        // empty default.
        if (bundle.getSerializable(Key.KEY_SELECTED_GOODS.getValue()) != null)
            selectedGoodsList = (List<MainGoodsListModel.DataBean>) bundle.getSerializable(Key.KEY_SELECTED_GOODS.getValue());
        if (bundle.getSerializable(Key.KEY_SELECTED_GROUP_GOODS.getValue()) != null)
            selectedGroupGoodsList = (List<GoodsGroupListModel.DataBean>) bundle.getSerializable(Key.KEY_SELECTED_GROUP_GOODS.getValue());
        // Generated once per screen, so a retried scan payment or a retried add-order reuses the
        // same order number.
        orderNumber = TimeUtils.getTimestamp();
    }

    private void initView() {
        // The "already discounted" suffix is added only when discountPrice compares greater than
        // "0"; for discountPrice "0" the title shows just the total.
        tvTotalOrder.setText("￥" + Utils.keepTwoDecimal(totalMoney)
                + (RxTool.compare(discountPrice, "0") > 0 ? "（已优惠￥" + Utils.keepTwoDecimal(discountPrice) + "）" : ""));

        //会员积分抵扣
        if (!isMember() || !AccountUtils.isOpenPointPay()) {
            // The point deduction row appears only for a real member while point payment is turned
            // on; otherwise mPointBean stays null and the point amount counts as 0.
            mLlPayPoint.setVisibility(View.GONE);
        } else {
            mLlPayPoint.setVisibility(View.VISIBLE);
            setPointContent();
            mTvPayPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    usePoint();
                }
            });
        }

        // setReceivable rewrites the collected field, which fires that field's watcher, so one
        // edit to the discount also refreshes the change.
        et_amount_discount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setReceivable();
            }
        });
        etAmountCollected.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setGiveChange();
            }
        });
        // Fills the receivable and the default collected amount before the cashier types anything.
        setReceivable();

        mPayMethodAdapter = new PayMethodAdapter();
        // The adapter reports pay-method clicks to this fragment's onClick, which reads the
        // position from the clicked view's tag.
        mPayMethodAdapter.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mPayMethodAdapter);

        initPrint();
    }

    /**
     * 打印开关：非商米设备需要打开蓝牙，开启后可选择蓝牙打印机
     */
    private void initPrint() {
        String blueAddress = UserInfoManager.getBlueAddress();
        // Only addresses longer than 17 characters are shown, with their last 17 characters cut
        // off; a 25-character value shows its first 8 characters.
        if (!RxTool.isEmpty(blueAddress) && blueAddress.length() > 17) {
            mTvBlue.setText(blueAddress.substring(0, blueAddress.length() - 17));
        }
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning printing on with no Bluetooth adapter unchecks the switch and returns
                // before saving; the unchecking fires this listener again with false, and that
                // call saves false.
                if (isChecked) {
                    //商米用内部打印机，不需要检查蓝牙
                    if (!ScanConfig.isSUNMI()) {
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter == null) {
                            showToast("当前设备不支持蓝牙");
                            mSwitchCompat.setChecked(false);
                            return;
                        } else if (!mBluetoothAdapter.isEnabled()) {
                            // If Bluetooth is off, the setting is still saved as on; the result of
                            // request 2 in onActivityResult then shows the printer row or unchecks
                            // the switch.
                            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
                        } else {
                            mLlSwitchContent.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mLlSwitchContent.setVisibility(View.INVISIBLE);
                }
                UserInfoManager.setIsPrintRecipe(isChecked);
            }
        });
        // Set after the listener is attached, so restoring a saved true value runs the same
        // Bluetooth checks; CompoundButton calls the listener only when the checked state actually
        // changes.
        mSwitchCompat.setChecked(UserInfoManager.getIsPrintRecipe());
        mLlConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BlueSettingActivity.class));
            }
        });
    }

    private boolean isMember() {
        // Treats both a null-like id and "0" as a walk-in customer, which affects the point row,
        // customer_id, rank upgrade and surplus points.
        return !Utils.isNull(memberId) && !"0".equals(memberId);
    }

    private void setPointContent() {
        if (mPointBean == null) {
            // With no deduction active, this shows the available points and the points-per-yuan
            // ratio; once active, it shows the points used and the money they cover.
            mTvPointContent.setText("可用积分" + (Utils.isNull(payPoint) ? "0" : payPoint) + "，"
                    + AccountUtils.getsOpenPointPay() + "积分抵1元");
            mTvPayPoint.setText("积分抵扣");
        } else {
            mTvPointContent.setText("使用" + mPointBean.pay_point + "积分，抵扣￥" + RxTool.getPriceString(mPointBean.point_amount));
            mTvPayPoint.setText("取消抵扣");
        }
    }

    /**
     * 积分抵扣：按会员积分能抵的金额（不超过应收）抵扣，再点一次取消
     */
    private void usePoint() {
        // A second press cancels an active deduction, and both branches then refresh the texts and
        // the receivable.
        if (mPointBean != null) {
            mPointBean = null;
        } else {
            int ratio = AccountUtils.getsOpenPointPay();
            // Points are divided by the ratio to 2 decimals and capped at the current receivable,
            // which excludes points here because mPointBean is still null. For example, 250 points
            // at ratio 100 is 2.50, and with a receivable of 1.80 the result is 1.80.
            double pointMoney = Math.min(RxTool.divDown(Utils.isNull(payPoint) ? 0 : Double.parseDouble(payPoint), ratio, 2), getReceivable());
            AccountUtils.PointBean pointBean = AccountUtils.getPointAmount(RxTool.getPriceString(pointMoney), payPoint, ratio);
            // The deduction is refused when AccountUtils reports it cannot apply or it yields zero
            // points; mPointBean stays null, so nothing changes.
            if (!pointBean.isCanPoint || pointBean.pay_point <= 0) {
                showToast("积分不足，无法抵扣");
                return;
            }
            mPointBean = pointBean;
        }
        setPointContent();
        // setReceivable also overwrites the collected field with the new receivable, so a
        // collected amount typed earlier is lost.
        setReceivable();
    }

    private double getPointAmount() {
        return mPointBean == null ? 0 : mPointBean.point_amount;
    }

    private double parseMoney(String money) {
        try {
            // Empty, null-like or non-numeric text counts as 0, so a blank discount or collected
            // field never throws.
            return Utils.isNull(money) ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 应收 = 结算金额 - 优惠 - 积分抵扣
     */
    private double getReceivable() {
        // The subtraction is done on strings through RxTool, and the result is clamped at 0. For
        // example, total "100" with discount "5" and points 2.50 gives 92.5, and a discount of 150
        // gives 0 instead of a negative value.
        double receivable = parseMoney(RxTool.sub(RxTool.sub(totalMoney, et_amount_discount.getText().toString().trim()),
                String.valueOf(getPointAmount())));
        return receivable > 0 ? receivable : 0;
    }

    private double getCollected() {
        return parseMoney(etAmountCollected.getText().toString().trim());
    }

    /**
     * 应收变化时实收默认等于应收
     */
    private void setReceivable() {
        // Writing the collected field triggers its watcher, and setGiveChange is also called
        // explicitly.
        String receivable = RxTool.getPriceString(getReceivable());
        receivablesCollected.setText("￥" + receivable);
        etAmountCollected.setText(receivable);
        setGiveChange();
    }

    private void setGiveChange() {
        // Change is shown only when it is positive and the method is not credit, alipay or weixin.
        // For example, cash with receivable 92.50 and collected 100 shows 7.50, while the same
        // amounts on credit show 0.
        double change = getCollected() - getReceivable();
        tvGiveChange.setText("￥" + RxTool.getPriceString(change > 0 && !isPayCode("shezhang") && !isPayCode("alipay") && !isPayCode("weixin") ? change : 0));
    }

    private boolean isPayCode(String payCode) {
        // Returns false while no pay method is selected, so every pay-code check falls through to
        // the cash-like branch.
        return mPayMethod != null && payCode.equals(mPayMethod.pay_code);
    }

    @Override
    public void requestData() {
        // The response comes back through onRequestSucceed and is routed by the presenter's
        // requestCallback.
        addCommonRequest(mPresenter.request().requestPayMethod());
    }

    @Override
    public void setPayMethodData(List<PayMethodModel.DataBean.SaveBean> payMethodData) {
        // 停用的支付方式不显示，默认选中第一个
        List<PayMethodModel.DataBean.SaveBean> enables = new ArrayList<>();
        for (PayMethodModel.DataBean.SaveBean saveBean : payMethodData) {
            // Only entries whose is_enable is exactly "1" are kept.
            if ("1".equals(saveBean.is_enable)) {
                enables.add(saveBean);
            }
        }
        mPayMethodAdapter.getAdapterData().clear();
        mPayMethodAdapter.setAdapterData(enables);
        // With no enabled method, nothing is selected and mPayMethod keeps its earlier value,
        // which is null on the first load.
        if (enables.size() > 0) {
            selectPayMethod(0);
        }
        mPayMethodAdapter.notifyDataSetChanged();
    }

    /**
     * Exactly one entry is flagged isSelected, and position must be within the adapter data.
     */
    private void selectPayMethod(int position) {
        List<Object> data = mPayMethodAdapter.getAdapterData();
        for (int i = 0; i < data.size(); i++) {
            ((PayMethodModel.DataBean.SaveBean) data.get(i)).isSelected = i == position;
        }
        mPayMethod = (PayMethodModel.DataBean.SaveBean) data.get(position);
        if (isPayCode("alipay") || isPayCode("weixin")) {
            tv_pay_reark.setText("点击收款后扫描顾客的" + mPayMethod.pay_name + "付款码");
        } else if (isPayCode("shezhang")) {
            tv_pay_reark.setText("实收不足应收的部分记为会员欠款");
        } else {
            tv_pay_reark.setText("");
        }
        // Change depends on the pay code, so it is recalculated whenever the selection changes.
        setGiveChange();
    }

    /**
     * 支付方式的点击
     */
    @Override
    public void onClick(View v) {
        int position = Utils.getPositionOfTag(v);
        // A negative position means the view had no usable tag. After an order succeeds, or after
        // a scan payment sets bankOrder, the method can no longer be changed, so the charged
        // method matches the submitted order.
        if (position < 0 || isOrderSuccess || bankOrder != null) {
            return;
        }
        selectPayMethod(position);
        mPayMethodAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fragment_receivables_tv_receive)
    public void onViewClicked() {
        // After success the button reads "完成" and only closes the screen.
        if (isOrderSuccess) {
            finish();
            return;
        }
        if (mPayMethod == null) {
            showToast("请选择支付方式");
            return;
        }
        double receivable = getReceivable();
        // For scan payments the collected field is not checked; pay charges the current receivable
        // instead.
        if (isPayCode("alipay") || isPayCode("weixin")) {
            // 已收款只差下单时不再收款
            if (bankOrder != null) {
                addCommonRequest(mPresenter.requestAddOrder());
            } else {
                openScanMain();
            }
            return;
        }
        if (isPayCode("shezhang")) {
            // On credit, collected may be at most the receivable, because the shortfall becomes
            // arrears; other methods need collected to cover the receivable. The 0.001 margin
            // absorbs double rounding, so receivable 10 against collected 9.9995 passes.
            if (getCollected() - receivable > 0.001) {
                showToast("赊账时实收金额不能大于应收金额");
                return;
            }
        } else if (receivable - getCollected() > 0.001) {
            showToast("实收金额不能小于应收金额");
            return;
        }
        addCommonRequest(mPresenter.requestAddOrder());
    }

    /**
     * 扫到顾客付款码后收款
     */
    private void pay(String authCode) {
        // A cancelled or empty scan does nothing.
        if (Utils.isNull(authCode)) {
            return;
        }
        PayModel payModel = new PayModel();
        // The merchant order number equals order_platform_sn, which ties the payment to the order
        // that paySuccess adds next.
        payModel.out_trade_no = orderNumber;
        payModel.total_fee = RxTool.getPriceString(getReceivable());
        payModel.note = UserInfoManager.getShopName();
        payModel.cashier_id = String.valueOf(UserInfoManager.getCashierId());
        payModel.shop_id = String.valueOf(UserInfoManager.getShopId());
        payModel.operator_id = String.valueOf(UserInfoManager.getCashierId());
        payModel.auth_code = authCode.trim();
        // pay is only reached after a scan started for alipay or weixin, so the else branch
        // handles weixin.
        if (isPayCode("alipay")) {
            addCommonRequest(mPresenter.request().requestAlipay(payModel));
        } else {
            addCommonRequest(mPresenter.request().requestWeixinPay(payModel));
        }
    }

    @Override
    public void paySuccess(PayBackModel remark) {
        // Setting bankOrder blocks further pay-method changes and makes a later button press retry
        // only the add-order step.
        bankOrder = remark.bank_order;
        tv_pay_reark.setText(mPayMethod.pay_name + "收款成功，支付单号：" + bankOrder);
        addCommonRequest(mPresenter.requestAddOrder());
    }

    @Override
    public AddOrderModel getAddOrderModel() {
        double receivable = getReceivable();
        double collected = getCollected();
        boolean isCredit = isPayCode("shezhang");

        AddOrderModel.Order order = new AddOrderModel.Order();
        order.shop_id = UserInfoManager.getShopId();
        order.cashier_id = UserInfoManager.getCashierId();
        order.pay_code = mPayMethod.pay_code;
        order.bank_order = bankOrder;
        // order_amount is the receivable plus the point deduction, so 92.50 paid with 2.50 in
        // points is recorded as 95.
        order.order_amount = RxTool.add(receivable, String.valueOf(getPointAmount()));
        order.order_platform_sn = orderNumber;
        order.customer_id = isMember() ? memberId : "0";
        order.cash_time = TimeUtils.getTenBittTimestamp();
        // Cash-like payments record collected minus receivable as change, for example 100 - 92.50
        // = 7.50. Credit records receivable minus collected as arrears, for example 92.50 - 50 =
        // 42.50. Every other case records 0.
        order.tmp_change = !isCredit && !isPayCode("alipay") && !isPayCode("weixin") && collected > receivable ? parseMoney(RxTool.sub(String.valueOf(collected), String.valueOf(receivable))) : 0;
        order.arrears = isCredit ? parseMoney(RxTool.sub(String.valueOf(receivable), String.valueOf(collected))) : 0;
        order.abstain = RxTool.getPriceString(et_amount_discount.getText().toString().trim());
        order.is_have_pint = mPointBean != null ? "1" : "0";
        order.pay_point = mPointBean != null ? String.valueOf(mPointBean.pay_point) : "0";
        order.point_amount = RxTool.getPriceString(getPointAmount());
        if (mRecipeModel != null) {
            order.chufangdata = getChufangData();
        } else if (mVeterRecipeModel != null) {
            order.chufangAnimalObject = getChufangAnimalData();
            order.chufangAnimalData.add(order.chufangAnimalObject);
        }

        mAddOrderModel = new AddOrderModel();
        mAddOrderModel.order = order;
        mAddOrderModel.goods = new ArrayList<>();
        mGoodsModels = new ArrayList<>();
        // real_pay is the quantity times the unit price from getSalePrice; for example, 3 units at
        // "2.50" give 7.50.
        for (MainGoodsListModel.DataBean model : selectedGoodsList) {
            String price = getSalePrice(model);
            GoodsOrderModel goods = new GoodsOrderModel();
            goods.setSku_id(model.sku_id);
            goods.setOriginal_price(model.goods_price);
            goods.setValuation_type(model.valuation_type);
            goods.setMember_rebate(model.member_rebate);
            goods.setMember_price(model.member_price);
            goods.setIs_times_card("0");
            goods.setSale_money(price);
            goods.setBuy_number(String.valueOf(model.selectedNum));
            goods.setReal_pay(RxTool.getPriceString(RxTool.mul(model.selectedNum, Double.parseDouble(price))));
            goods.setIs_no_barcode("0");
            goods.setRatio(model.ratio);
            goods.setUnit_name(model.unit_name);
            goods.setGoods_type(model.goods_type);
            goods.setGoodscode(getGoodsCode(model));
            mAddOrderModel.goods.add(goods);
            mGoodsModels.add(getGoodsModel(goods, model.sku_name, model.cost_price, model.cat_id, model.sku_barcode, model.goods_images));
        }
        // Combo goods are charged at the group price with ratio "1" and flagged is_comb_prod;
        // their contents go both as a goods list and as a JSON string of the SubmitBean.
        for (GoodsGroupListModel.DataBean model : selectedGroupGoodsList) {
            GoodsOrderModel goods = new GoodsOrderModel();
            goods.setSku_id(model.goods_id);
            goods.setOriginal_price(model.group_goods_price);
            goods.setIs_times_card("0");
            goods.setSale_money(model.group_goods_price);
            goods.setBuy_number(String.valueOf(model.selectedNum));
            goods.setReal_pay(RxTool.getPriceString(RxTool.mul(model.selectedNum, Double.parseDouble(model.group_goods_price))));
            goods.setIs_no_barcode("0");
            goods.setRatio("1");
            goods.setUnit_name("");
            goods.setGoods_type("0");
            goods.setIs_comb_prod(1);
            goods.setComb_prod_goods(model.goods);
            goods.setComb_prod_info(JSONObject.toJSONString(getSubmitBean(model)));
            mAddOrderModel.goods.add(goods);
            // Combo goods have no cost price, category or image here, so "0", "0" and "" are
            // stored locally.
            mGoodsModels.add(getGoodsModel(goods, model.goods_name, "0", "0", model.goods_barcode, ""));
        }
        return mAddOrderModel;
    }

    /**
     * 成交单价：改过价的按改价，有效会员按会员价（没有会员价按折扣率），否则按零售价，与结算页的合计一致
     */
    private String getSalePrice(MainGoodsListModel.DataBean model) {
        // A changed price overrides everything else. A member price counts only above 0.0001;
        // otherwise the price is discountRate/10 times the retail price, formatted with "##.##".
        // For example, rate "9" and price "20" give 18, written "18".
        if (model.isChange) {
            return model.changePrice;
        }
        if ("1".equals(isVip)) {
            return Double.parseDouble(model.member_price) > 0.0001 ? model.member_price
                    : new DecimalFormat("##.##").format(RxTool.mul(Double.parseDouble(discountRate) / 10, Double.parseDouble(model.goods_price)));
        }
        return model.goods_price;
    }

    /**
     * 该商品扫过的追溯码，每条为 [商品名, "", 追溯码, 条码]
     */
    private List<List<String>> getGoodsCode(MainGoodsListModel.DataBean model) {
        List<List<String>> goodscode = new ArrayList<>();
        // Only scan records for this sku and ratio are used. The stored code must contain exactly
        // one comma; for example, "A,B" becomes [name, "", "B", "A"], and records that split into
        // any other number of parts are skipped.
        for (GoodsScanModel scanModel : DaoUtils.getGoodsScanInstance().getGoodsScan(model.sku_id, model.ratio)) {
            String[] split = scanModel.getGoods_scan_trace_code().split(",");
            if (split.length == 2) {
                List<String> item = new ArrayList<>();
                item.add(model.sku_name);
                item.add("");
                item.add(split[1]);
                item.add(split[0]);
                goodscode.add(item);
            }
        }
        return goodscode;
    }

    private GoodsGroupListModel.SubmitBean getSubmitBean(GoodsGroupListModel.DataBean model) {
        GoodsGroupListModel.SubmitBean submitBean = new GoodsGroupListModel.SubmitBean();
        submitBean.add_time = model.add_time;
        submitBean.goods_id = model.goods_id;
        submitBean.group_goods_price = model.group_goods_price;
        submitBean.goods_name = model.goods_name;
        submitBean.goods_list = model.goods_list;
        submitBean.is_comb_prod = model.is_comb_prod;
        submitBean.goods_barcode = model.goods_barcode;
        submitBean.remark = model.remark;
        submitBean.last_time = model.last_time;
        submitBean.admin_id = model.admin_id;
        // The goods are taken from getGoodsBeans rather than copied from a field like the others.
        submitBean.goods = model.getGoodsBeans();
        return submitBean;
    }

    private GoodsModel getGoodsModel(GoodsOrderModel goods, String skuName, String costPrice, String catId, String barcode, String images) {
        GoodsModel goodsModel = new GoodsModel();
        goodsModel.setSku_id(goods.getSku_id());
        goodsModel.setSku_name(skuName);
        goodsModel.setOriginal_price(goods.getOriginal_price());
        goodsModel.setValuation_type(goods.getValuation_type());
        goodsModel.setMember_rebate(goods.getMember_rebate());
        goodsModel.setMember_price(goods.getMember_price());
        goodsModel.setIs_times_card(goods.getIs_times_card());
        goodsModel.setSale_money(goods.getSale_money());
        goodsModel.setBuy_number(goods.getBuy_number());
        goodsModel.setReal_pay(goods.getReal_pay());
        goodsModel.setIs_no_barcode(goods.getIs_no_barcode());
        goodsModel.setRatio(goods.getRatio());
        goodsModel.setUnit_name(goods.getUnit_name());
        goodsModel.setGoods_type(goods.getGoods_type());
        goodsModel.setCost_price(costPrice);
        goodsModel.setCat_id(catId);
        goodsModel.setSku_barcode(barcode);
        goodsModel.setGoods_images(images);
        // Every line saved from this screen is marked as not returned.
        goodsModel.setIs_back_goods("0");
        return goodsModel;
    }

    /**
     * 农药处方：各商品的施药时间和稀释倍数
     */
    private AddOrderModel.ChufangdataBean getChufangData() {
        AddOrderModel.ChufangdataBean chufangdata = new AddOrderModel.ChufangdataBean();
        chufangdata.chufang_id = mRecipeModel.chufang_id;
        chufangdata.chufang_sn = mRecipeModel.chufang_sn;
        chufangdata.chufang_name = mRecipeModel.chufang_name;
        chufangdata.goods_name = mRecipeModel.goods_name;
        chufangdata.bch = mRecipeModel.bch;
        chufangdata.mianji = mRecipeModel.mianji;
        chufangdata.syff = mRecipeModel.syff;
        chufangdata.zysx = mRecipeModel.zysx;
        chufangdata.is_sync = mRecipeModel.if_sycn;
        chufangdata.create_time = TimeUtils.getTenBittTimestamp();
        chufangdata.shijian = new ArrayList<>();
        chufangdata.xishi = new ArrayList<>();
        // The recipe's goods string is parsed into beans; when parsing gives nothing, both lists
        // stay empty but the recipe is still sent.
        GoodsDataBean goodsDataBean = mRecipeModel.getGoodsDataBean(mRecipeModel.goods);
        if (goodsDataBean != null && goodsDataBean.data != null) {
            for (GoodsDataBean.DataBean bean : goodsDataBean.data) {
                String barcode = getBarcode(bean.sku_id);
                // Each recipe item adds one timing entry and one dilution entry, both with the
                // same barcode lookup.
                chufangdata.shijian.add(new AddOrderModel.ChufangdataBean.ShijianBean(bean.goods_name, bean.sku_id, bean.ratio, barcode, bean.shijian));
                chufangdata.xishi.add(new AddOrderModel.ChufangdataBean.XishiBean(bean.sku_id, bean.ratio, barcode, bean.xishi));
            }
        }
        return chufangdata;
    }

    /**
     * 兽药处方：处方信息和各商品的用法用量
     */
    private AddOrderModel.Order.ChufangAnimalData getChufangAnimalData() {
        AddOrderModel.Order.ChufangAnimalData animalData = new AddOrderModel.Order.ChufangAnimalData();
        // One timestamp string is shared by the recipe and all its goods entries.
        String time = String.valueOf(TimeUtils.getTenBittTimestamp());
        animalData.id = mVeterRecipeModel.chufang_id;
        animalData.chufang_sn = mVeterRecipeModel.chufang_sn;
        animalData.chufang_name = mVeterRecipeModel.chufang_name;
        animalData.name = mVeterRecipeModel.name;
        animalData.pinzhong = mVeterRecipeModel.pinzhong;
        animalData.riling = mVeterRecipeModel.riling;
        animalData.tizhong = mVeterRecipeModel.tizhong;
        animalData.shuliang = mVeterRecipeModel.shuliang;
        animalData.zhengduan = mVeterRecipeModel.zhengduan;
        animalData.yisheng = mVeterRecipeModel.yisheng;
        animalData.is_sync = mVeterRecipeModel.if_sycn;
        animalData.create_time = time;
        animalData.goodsinfo = new ArrayList<>();
        GoodsDataBean goodsDataBean = mVeterRecipeModel.getGoodsDataBean(mVeterRecipeModel.goods);
        if (goodsDataBean != null && goodsDataBean.data != null) {
            for (GoodsDataBean.DataBean bean : goodsDataBean.data) {
                AddOrderModel.Order.ChufangAnimalData.Goodsinfo goodsinfo = new AddOrderModel.Order.ChufangAnimalData.Goodsinfo();
                goodsinfo.goods_id = bean.sku_id;
                goodsinfo.goods_name = bean.goods_name;
                goodsinfo.barcode = getBarcode(bean.sku_id);
                goodsinfo.ratio = bean.ratio;
                goodsinfo.goods_number = bean.number;
                goodsinfo.yongliang = bean.yongliang;
                goodsinfo.yongfa = bean.yongfa;
                goodsinfo.xiuyaoqi = bean.xiuyaoqi;
                goodsinfo.create_time = time;
                animalData.goodsinfo.add(goodsinfo);
            }
        }
        return animalData;
    }

    private String getBarcode(String skuId) {
        for (MainGoodsListModel.DataBean model : selectedGoodsList) {
            // Returns the barcode of the first selected single item with this sku, or "" when the
            // sku is absent, for example when it appears only inside a combo.
            if (model.sku_id.equals(skuId)) {
                return model.sku_barcode;
            }
        }
        return "";
    }

    @Override
    public void addOrderSuccess() {
        // Set first, so the button and the pay-method list stop acting even if a later step
        // throws.
        isOrderSuccess = true;
        OrderModel orderModel = saveOrder();
        //本单扫过的追溯码已随订单提交
        DaoUtils.getGoodsScanInstance().deleteAll();
        if (isMember()) {
            // The rank upgrade response is routed through onRequestSucceed like the other
            // requests.
            addCommonRequest(mPresenter.rankUpgrade(memberId));
        }
        EventBusManager.addOrderSuccess();
        ActivityManager.finishSingleActivityByClass(SettlementActivity.class);
        showToast("收款成功");
        fragmentReceivablesTvReceive.setText("完成");
        if (UserInfoManager.getIsPrintRecipe()) {
            ((ReceivableActivity) getActivity()).printOrder(orderModel, mAddOrderModel);
        }
    }

    /**
     * 本地保存订单，交接班按 order_amount（原价）、proceeds_sale（实收）、arrears（欠款）统计
     */
    private OrderModel saveOrder() {
        AddOrderModel.Order order = mAddOrderModel.order;
        OrderModel orderModel = new OrderModel();
        orderModel.setShop_id(order.shop_id);
        orderModel.setCashier_id(order.cashier_id);
        orderModel.setPay_code(order.pay_code);
        orderModel.setBank_order(order.bank_order);
        // The original amount comes from the oldNum extra rather than from order_amount.
        orderModel.setOrder_amount(parseMoney(oldNum));
        // Proceeds equal order_amount minus the point amount, which is the receivable; for
        // example, 95 - 2.50 = 92.50.
        orderModel.setProceeds_sale(parseMoney(RxTool.sub(String.valueOf(order.order_amount), order.point_amount)));
        orderModel.setOrder_platform_sn(order.order_platform_sn);
        orderModel.setCustomer_id(order.customer_id);
        orderModel.setCash_time(order.cash_time);
        orderModel.setTmp_change(order.tmp_change);
        orderModel.setArrears(order.arrears);
        orderModel.setAbstain(order.abstain);
        orderModel.setIs_back_goods("0");
        orderModel.setMember_name(memberName);
        orderModel.setMember_mobile(memberPhone);
        orderModel.setMember_idcard(memberIdcard);
        orderModel.setMember_balance(memberBalance);
        orderModel.setGive_change(RxTool.getPriceString(order.tmp_change));
        orderModel.setPoint_amount(order.point_amount);
        orderModel.setPay_point(order.pay_point);
        orderModel.setIs_have_pint(order.is_have_pint);
        orderModel.setRemark(order.note);
        if (isMember()) {
            // Remaining points are the member's points minus the points used; for example, "250"
            // minus "180" gives 70.
            orderModel.setSurplus_point(RxTool.sub(payPoint, order.pay_point));
        }
        DaoUtils.getOrderInstance().insertOrder(orderModel, mGoodsModels);
        // The goods list is attached after the insert, so the returned model carries the goods for
        // printing.
        orderModel.setGoods_list(mGoodsModels);
        return orderModel;
    }

    @Override
    public void showTip(String text) {
        showToast(text);
    }

    @Override
    public void showOfflineTip() {
        showToast(Utils.getString(R.string.request_failed));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Every successful response, including pay methods, payments, add order and rank upgrade,
        // goes to the presenter, which decides which view callback to run.
        mPresenter.requestCallback(what, response);
    }

    @Override
    protected void onRequestFailed(int what, String message) {
        showToast(Utils.getString(R.string.request_failed));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The plain scanner returns the code under KEY_SCAN_RESULT.
            case MainActivity.START_LIMIT_SCAN:
                if (data != null) {
                    pay(data.getStringExtra(Key.KEY_SCAN_RESULT.getValue()));
                }
                break;
            case MainActivity.STARTLIMIT__SUMI_SCAN:
                if (data != null) {
                    // The SUNMI scanner returns a list of maps, and only the first result's
                    // "VALUE" is used.
                    ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
                    if (list != null && list.size() > 0) {
                        pay(list.get(0).get("VALUE"));
                    }
                }
                break;
            case 2:
                //打开蓝牙请求的结果
                if (resultCode == Activity.RESULT_OK) {
                    mLlSwitchContent.setVisibility(View.VISIBLE);
                } else {
                    showToast(Utils.getString(R.string.bluetooth_is_not_enabled));
                    mSwitchCompat.setChecked(false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Leaves the two earlier callbacks empty, so each field watcher only overrides
     * afterTextChanged.
     */
    private abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
