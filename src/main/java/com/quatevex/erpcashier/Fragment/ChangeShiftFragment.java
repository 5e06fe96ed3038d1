/*
 * Shows a cashier's shift-handover summary and submits it, taking its figures from a presenter,
 * local order totals and stored user settings. onCreate sets the layout, then onCreateView runs
 * init (Bluetooth printer label, receipt-print switch, presenter) and then initData (fills the
 * screen into the shared model field). The confirm click wraps that model in a list and sends it
 * only when the device is online. On success, addLogSuccess prints the handover, clears local
 * orders and the stored start time, and sends the user back to cashier login. The print switch,
 * its Bluetooth checks and onActivityResult share request code 2 and keep the stored print flag in
 * step with the switch.
 */
package com.quatevex.erpcashier.Fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Other.CommonRequest;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.IView.IViewChangeShift;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ChangeShiftModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Presenter.PresenterChangeShift;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.BlueSettingActivity;
import com.quatevex.erpcashier.activity.ChangeShiftActivity;
import com.quatevex.erpcashier.activity.LoginCashierActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.event.BlueAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Host activity must be a ChangeShiftActivity, since addLogSuccess casts getActivity() to it.
 */
public class ChangeShiftFragment extends BaseCommonFragment implements IViewChangeShift {
    @BindView(R.id.cl_change_shift)
     ConstraintLayout cl_change_shift;
        @BindView(R.id.fragment_change_shift_tv_cashier_name)
    TextView tvCashierName;
    @BindView(R.id.fragment_change_shift_tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.fragment_change_shift_tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.fragment_change_shift_tv_seller_sum)
    TextView tvSellerSum;
    @BindView(R.id.fragment_change_shift_tv_cash_sum)
    TextView tvCashSum;
    @BindView(R.id.fragment_change_shift_tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.fragment_change_shift_tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.change_shift_tv_cash)
    TextView tvCash;//现金
    @BindView(R.id.change_shift_tv_on_credit)
    TextView tvOnCredit;//赊账
    @BindView(R.id.change_shift_tv_zfb)
    TextView tvZfb;
    @BindView(R.id.change_shift_tv_wx)
    TextView tvWx;
    @BindView(R.id.change_shift_tv_czk)
    TextView tvCzk;
    @BindView(R.id.change_shift_tv_ylk)
    TextView tvYlk;
    @BindView(R.id.change_shift_tv_person_zfb)
    TextView tvPersonZfb;
    @BindView(R.id.change_shift_tv_person_wx)
    TextView tvPersonWx;
    @BindView(R.id.change_shift_tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.change_shift_tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.change_shift_tv_on_credit_money)
    TextView tvOnCreditMoney;
    @BindView(R.id.change_shift_tv_member_recharge)
    TextView tvMemberRecharge;
    @BindView(R.id.change_shift_tv_member_give)
    TextView tvMemberGive;
    /**
     * Both are split out of the stored Bluetooth value in init; they stay null if that split
     * fails.
     */
    private String name;
    private String address;

    /**
     * Built once in initData and later changed in place before being sent and printed, so every
     * step works on one object.
     */
    ChangeShiftModel model;
    PresenterChangeShift mPresenter;
    @BindView(R.id.sc_print_enable)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.ll_switch_content)
    LinearLayout mLlSwitchContent;
    @BindView(R.id.ll_connect)
    LinearLayout mLlConnect;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must be set before super.onCreate, which reads mLayoutId to inflate this layout.
        mLayoutId = R.layout.fragment_change_shift;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // init must run first because initData uses mPresenter, which init creates.
        init();
        initData();
        return view;
    }

    private void init() {
        String blueAddress = UserInfoManager.getBlueAddress();
        try {
            // The last 17 characters are the address and the rest is the name; a 25-character
            // value gives an 8-character name. A null or shorter value throws, is swallowed, and
            // the label keeps its layout text.
            name = blueAddress.substring(0, blueAddress.length() - 17);
            address = blueAddress.substring(blueAddress.length() - 17);
            mTvBlue.setText(name);
        } catch (Exception e) {

        }
        mPresenter = new PresenterChangeShift(this);
        // The listener is attached before the saved state is applied below, so a restored "on"
        // state runs these same checks.
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //判断是否为商米，如果为商米，那么打印小票指的是商米内部打印机，不需要检查蓝牙
                    if (!ScanConfig.isSUNMI()) {
                        //如果未开启蓝牙，则跳转蓝牙设置界面
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        //判断手机是否支持蓝牙
                        if (mBluetoothAdapter == null) {
                            showToast("当前设备不支持蓝牙");
                            // Unchecking re-enters this listener with false, which hides the row
                            // and stores false; the return then skips the store of true below.
                            mSwitchCompat.setChecked(false);
                            return;
                        } else {
                            //判断蓝牙是否打开
                            if (!mBluetoothAdapter.isEnabled()) {
                                //跳转到手机的蓝牙设置页面
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                // Code 2 is the one onActivityResult matches; the row stays hidden
                                // until the user accepts.
                                startActivityForResult(enableBtIntent, 2);
                            } else {
                                mLlSwitchContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    mLlSwitchContent.setVisibility(View.INVISIBLE);
                }

                // Saved even while the enable request is pending; a refusal unchecks the switch
                // later and stores false.
                UserInfoManager.setIsPrintRecipe(isChecked);
            }
        });
        // Changing the checked state fires the listener above; if the saved flag is false the
        // switch is already off and nothing runs.
        mSwitchCompat.setChecked(UserInfoManager.getIsPrintRecipe());

        mLlConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen devices come back through doBlueAddressEvent.
                Intent intent = new Intent(getContext(), BlueSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        model = mPresenter.getCurrentShiftData();
        // Without this permission string, the money breakdown keeps its layout visibility and the
        // layout's text.
        if (UserInfoManager.getAuth().contains("jjbxsmx")) {
            cl_change_shift.setVisibility(View.VISIBLE);
            tvSellerSum.setText(Utils.keepTwoDecimal(model.sales) + "元");
            tvCashSum.setText(Utils.keepTwoDecimal(DaoUtils.getOrderInstance().getTotalCash() + "") + "元");
            tvSellNum.setText(DaoUtils.getOrderInstance().getTotalOrderNum() + "笔");

            //计算现金
            double totalCash = DaoUtils.getOrderInstance().getTotalCash();
            // Cash in the drawer is local cash total minus personal Alipay and WeChat receipts,
            // e.g. 500 − 120 − 80 = 300.
            totalCash = totalCash - model.payment_list.personal_alipay - model.payment_list.personal_weixin;

            // Overwrites the presenter's cash figure, so the sent log and printout use this
            // derived value.
            model.payment_list.cash = totalCash;
            tvCash.setText("￥" + Utils.keepTwoDecimal(model.payment_list.cash + ""));
            tvOnCredit.setText("￥" + Utils.keepTwoDecimal(model.payment_list.shezhang + ""));
            tvZfb.setText("￥" + Utils.keepTwoDecimal(model.payment_list.alipay + ""));
            tvWx.setText("￥" + Utils.keepTwoDecimal(model.payment_list.weixin + ""));
            tvCzk.setText("￥" + Utils.keepTwoDecimal(model.payment_list.card + ""));
            tvYlk.setText("￥" + Utils.keepTwoDecimal(model.payment_list.union + ""));
            tvPersonZfb.setText("￥" + Utils.keepTwoDecimal(model.payment_list.personal_alipay + ""));
            tvPersonWx.setText("￥" + Utils.keepTwoDecimal(model.payment_list.personal_weixin + ""));
            tvRefundNum.setText(DaoUtils.getOrderInstance().getTotalBackNum() + "笔");
            tvRefundMoney.setText(Utils.keepTwoDecimal(DaoUtils.getOrderInstance().getTotalBackSum() + "") + "元");
            // Credit sales are shown as a deduction, e.g. 45 becomes "-45.00元".
            tvOnCreditMoney.setText("-" + Utils.keepTwoDecimal(model.payment_list.shezhang + "") + "元");
            tvMemberRecharge.setText("0.00元");
            tvMemberGive.setText("0.00元");
        }

        // Runs with or without the permission, so the name and times are always shown.
        tvCashierName.setText(model.cashier_name + " (" + UserInfoManager.getCashierSn() + ")");
        tvStartTime.setText(UserInfoManager.getStartTime());
        // End time is when the screen was built, not when confirm is pressed.
        tvEndTime.setText(TimeUtils.getCurrentTimeStr());
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addLogSuccess() {
        // These are read before deleteAll below; reading them afterwards would give zero totals.
        model.sellNum = DaoUtils.getOrderInstance().getTotalOrderNum();
        model.cashSum = Utils.keepTwoDecimal(DaoUtils.getOrderInstance().getTotalCash() + "");
        model.startTime = UserInfoManager.getStartTime();
        //交接班成功后 删除账单数据和订单数据
        ((ChangeShiftActivity) getActivity()).printChangeShifts(model);
        //关闭主界面
        ActivityManager.finishSingleActivityByClass(MainActivity.class);
        UserInfoManager.setChangeState(true);
        openActivity(LoginCashierActivity.class);
        // Local orders are removed only after the log was accepted, so a failed or offline submit
        // keeps them.
        DaoUtils.getOrderInstance().deleteAll(OrderModel.class);
        SharedPreferenceManager.del(Key.KEY_START_TIME);
        ActivityManager.finishSingleActivityByClass(PersonCenterActivity.class);
        finish();
    }

    @OnClick(R.id.fragment_change_shift_tv_confirm)
    public void onViewClicked() {
        List<ChangeShiftModel> list = new ArrayList<>();
        list.add(model);
        // The request takes a list, so the single shift record is wrapped.
        addCommonRequest(mPresenter.request().requestAddLog(list));
    }

    @Override
    public void addCommonRequest(CommonRequest commonRequest) {
        // When offline, the request is dropped and only showOfflineTip is called.
        if (Utils.isConnected(getContext())) {
            addRequest(commonRequest);
        } else {
            showOfflineTip();
        }
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    protected void onRequestFailed(int requestId, String url) {
        Utils.showToast(getString(R.string.request_failed));
    }

    @Override
    protected void onRequestSucceed(int requestId, String response) {
        // The presenter parses the reply using requestId.
        mPresenter.requestCallback(requestId, response);
    }


    @Subscribe
    public void doBlueAddressEvent(BlueAddressEvent event) {
        // Only the label changes; the name and address fields keep the values split out in init.
        mTvBlue.setText(event.name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                //打开蓝牙请求的结果
                if (resultCode == Activity.RESULT_OK) {
                    //蓝牙已开启
                    mLlSwitchContent.setVisibility(View.VISIBLE);
                } else {
                    showToast(Utils.getString(R.string.bluetooth_is_not_enabled));
                    // Turning the switch off goes back through its listener, hiding the row and
                    // storing false.
                    mSwitchCompat.setChecked(false);
                }
                break;
            default:
                break;

        }
    }
}
