/*
 * Shows one stored cashier order, looked up by the order number found in the hosting activity's
 * intent extras. onCreateView calls initData, which loads orderModel through the GreenDao order
 * manager, and then initView, which reads that model. That order matters because initView depends
 * on the model initData sets. An order-level back-goods flag of "1" switches the screen into
 * refund mode: it sums returned quantities and the refund amount and hides the arrears and
 * old-price rows. Otherwise it shows purchase counts and sale totals. The return button opens
 * ReturnGoodsActivity for the same order.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.PayCode;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.GreenDaoUtils.OrderManager;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.ReturnGoodsActivity;
import com.quatevex.erpcashier.adapter.OrderDetailsAdapter;

public class OrderDetailsFragment extends BaseCommonFragment {

    @BindView(R.id.fragment_order_details_tv_name)
    TextView tvName;//用户名字
    @BindView(R.id.fragment_order_details_tv_phone)
    TextView tvPhone;//用户电话
    @BindView(R.id.fragment_order_details_tv_time)
    TextView tvTime;//时间
    @BindView(R.id.fragment_order_details_tv_num)
    TextView tvNum;//总数
    @BindView(R.id.ll_arrearages)
    LinearLayout llArrearages;
    @BindView(R.id.ll_old_money)
    LinearLayout llOldMoney;
    @BindView(R.id.fragment_order_details_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_order_details_tv_money)
    TextView tvMoney;//总金额
    @BindView(R.id.fragment_order_details_tv_money_tip)
    TextView moneyTip;
    @BindView(R.id.fragment_order_details_tv_arrearages_money)
    TextView tvArrMoney;
    @BindView(R.id.fragment_order_details_tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.fragment_order_details_tv_return)
    TextView tvReturn;
    @BindView(R.id.fragment_order_details_tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.fragment_order_details_tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.fragment_order_details_tv_member_phone)
    TextView tvMemberPhone;

    private OrderDetailsAdapter mAdapter;
    private OrderModel orderModel;
    /**
     * Set only when the whole order's flag is exactly "1". It picks which totals the loop computes
     * and whether the return button starts hidden.
     */
    private boolean typeReturnGoods = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, so it is already set when onCreateView later calls the base
        // onCreateView.
        mLayoutId = R.layout.fragment_order_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // initView writes to the @BindView fields, so both steps run after super.onCreateView has
        // created the layout. initData comes first because initView reads orderModel.
        initData();
        initView();
        return mainView;
    }

    private void initData() {
        String order_number;
        // 获取传递过来的参数
        Bundle bundle = getActivity().getIntent().getExtras();
        // The value comes from the activity's intent, not from fragment arguments. If that intent
        // has no extras, bundle is null and this call throws a NullPointerException.
        order_number = bundle.getString(Key.KEY_ORDER_NUMBER.getValue());


        // 查询数据
        OrderManager daoUtils = DaoUtils.getOrderInstance();
        // Stays null when no stored order matches; initView checks for that before using it.
        orderModel = daoUtils.getOrderByOrderNumber(order_number);
    }

    private void initView() {
        mAdapter = new OrderDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // With no order, the adapter is still attached with no data and every label keeps its
        // layout text.
        if (orderModel == null) {
            return;
        }

        // 重置购买的商品
        orderModel.resetGoods();

        //---------- 是否退货 (0:否|1:是)--------------
        // 等于1--表示全部退货
        if (orderModel.getIs_back_goods().equals("1")) {
            typeReturnGoods = true;
        }

        // 全部退货,不展示"退货"按钮
        if (typeReturnGoods) {
            // INVISIBLE keeps the button's space in the layout, so the rows around it do not
            // shift.
            tvReturn.setVisibility(View.INVISIBLE);
        }

        // Makes the button visible again if any goods line still has flag "0", overriding the
        // hiding above. For example, an order flagged "1" with lines flagged "1" and "0" still
        // shows the button.
        for (GoodsModel goodsModel : orderModel.getGoods()) {
            //---------- 货品是否退货 (0:否|1:是)--------------
            if (goodsModel.getIs_back_goods().equals("0")) {
                tvReturn.setVisibility(View.VISIBLE);
                break;
            }
        }

        // 显示用户信息
        tvName.setText("会员：***");
        tvPhone.setText("电话：***********");
        // Drops the first two characters of the formatted time; a result shorter than two
        // characters would throw.
        tvTime.setText(TimeUtils.getTimeDate(orderModel.getCash_time()).substring(2));

        int number = 0;
        double money = 0.0;

        // Refund mode sums the int getNumber() and adds number × parsed sale_money to money. Sale
        // mode only parses buy_number strings. Example: lines (2, "10.50") and (1, "3") give
        // number 3 and money 24.0. A non-numeric string throws NumberFormatException.
        for (GoodsModel goodsModel : orderModel.getGoods()) {
            if (typeReturnGoods) {
                number += goodsModel.getNumber();
                money += goodsModel.getNumber() * Double.parseDouble(goodsModel.getSale_money());
            } else {
                number += Integer.parseInt(goodsModel.getBuy_number());
            }
        }

        // 退款总额: 展示,隐藏欠款和改前价
        if (typeReturnGoods) {
            llArrearages.setVisibility(View.GONE);
            llOldMoney.setVisibility(View.GONE);

            tvNum.setText("回退数量：" + number + "件");
            moneyTip.setText("退款总额：");
            // The double is turned into a string first, e.g. 24.0 becomes "24.0", then formatted
            // to two decimals.
            tvMoney.setText("￥" +
                    Utils.keepTwoDecimal(money + ""));
        } else { // 非退款
            tvNum.setText("件数：" + number + "件");
            // Shows order_amount when order_amount − proceeds_sale is below 0.001, otherwise
            // proceeds_sale. Amount 100 with proceeds 95 gives 5, so 95 is shown. Proceeds 100
            // gives 0, so 100 is shown. Proceeds 110 gives −10, so 100 is shown.
            tvMoney.setText("￥" + RxTool.getPriceString(orderModel.getOrder_amount() - orderModel.getProceeds_sale() < 0.001 ? orderModel.getOrder_amount() : orderModel.getProceeds_sale()));
            // The old-money and arrears rows are filled only here; in refund mode they are hidden.
            tvOldMoney.setText("￥" + RxTool.getPriceString(orderModel.getOrder_amount()));
            tvArrMoney.setText("￥" + RxTool.getPriceString(orderModel.getArrears()));
        }


        tvPayMethod.setText("支付方式：" + PayCode.getPayMethod(orderModel.getPay_code()));

        // A name that Utils.isNull treats as empty is shown as the walk-in placeholder "散客".
        tvMemberName.setText("会员：" + (Utils.isNull(orderModel.getMember_name()) ? "散客" : orderModel.getMember_name()));
        // The mobile is appended as-is, so a null value would display as the text "null".
        tvMemberPhone
                .setText("电话：" + orderModel.getMember_mobile());


        // 展示列表数据
        mAdapter.setAdapterData(orderModel.getGoods());
    }

    @OnClick(R.id.fragment_order_details_tv_return)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Sends getOrder_platform_sn() under the same KEY_ORDER_NUMBER key that initData reads.
        bundle.putString(Key.KEY_ORDER_NUMBER.getValue(), orderModel.getOrder_platform_sn());
        openActivity(ReturnGoodsActivity.class, bundle);
    }
}
