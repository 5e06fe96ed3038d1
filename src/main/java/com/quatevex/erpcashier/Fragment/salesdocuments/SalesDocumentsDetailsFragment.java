/*
 * Shows one sales document read from the host activity's intent. It splits the lines into single
 * items and combination-package lines and shows the item count, money, payment method and
 * customer. onCreate is routed through ScreenAspect's around advice, which runs onCreateAroundBody
 * via OnCreateClosure; that calls the real super.onCreate and sets the layout id. onCreateView
 * calls initData before initView, because initView reads the bean that initData loads. If the
 * document is a return (type "-1") or already has returned quantities, the view switches to refund
 * totals and hides the return button; otherwise that button opens ReturnGoodsActivity with the
 * same bean.
 */
package com.quatevex.erpcashier.Fragment.salesdocuments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.PayCode;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.activity.ReturnGoodsActivity;
import com.quatevex.erpcashier.adapter.SalesDocumentsDetailsAdapter;
import com.quatevex.erpcashier.adapter.SalesDocumentsGroupDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SalesDocumentsDetailsFragment extends BaseCommonFragment {
    @BindView(R.id.fragment_order_details_tv_name)
    TextView tvName;
    @BindView(R.id.fragment_order_details_tv_phone)
    TextView tvPhone;
    @BindView(R.id.fragment_order_details_tv_money)
    TextView tvMoney;
    @BindView(R.id.fragment_order_details_tv_money_tip)
    TextView moneyTip;
    @BindView(R.id.ll_arrearages)
    LinearLayout llArrearages;
    @BindView(R.id.ll_old_money)
    LinearLayout llOldMoney;
    @BindView(R.id.fragment_order_details_tv_arrearages_money)
    TextView tvArrMoney;
    @BindView(R.id.fragment_order_details_tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.fragment_order_details_tv_time)
    TextView tvTime;
    @BindView(R.id.fragment_order_details_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_order_details_group_rv)
    RecyclerView mGroupRecyclerView;
    @BindView(R.id.fragment_order_details_tv_num)
    TextView tvNum;
    @BindView(R.id.fragment_order_details_tv_return)
    TextView tvReturn;
    @BindView(R.id.fragment_order_details_tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.fragment_order_details_tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.fragment_order_details_tv_member_phone)
    TextView tvMemberPhone;
    private SalesDocumentsDetailsAdapter mAdapter;
    private SalesDocumentsGroupDetailsAdapter mGroupDetailsAdapter;
    private SalesDocumentsBean orderModel;

    /**
     * Describes the execution join point of onCreate(Bundle); it is built once per class and
     * reused for every onCreate call.
     */
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART = createOnCreateStaticPart();

    private static JoinPoint.StaticPart createOnCreateStaticPart() {
        Factory factory = new Factory("SalesDocumentsDetailsFragment.java", SalesDocumentsDetailsFragment.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                        "com.quatevex.erpcashier.Fragment.salesdocuments.SalesDocumentsDetailsFragment", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 80);
    }

    /**
     * The actual onCreate work, run when the aspect proceeds. It sets the layout id after
     * super.onCreate, so the id is in place before onCreateView runs later in the fragment
     * lifecycle.
     */
    static final void onCreateAroundBody(SalesDocumentsDetailsFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.superOnCreate(savedInstanceState);
        fragment.mLayoutId = R.layout.fragment_order_details;
    }

    // onCreate 的执行交给 ScreenAspect 环绕处理
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The closure carries the fragment, bundle and join point. ScreenAspect's around
            // method decides whether and when OnCreateClosure.run is called, and if it never
            // proceeds, neither super.onCreate nor the layout id assignment happens.
            aspect.around(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, including checked throwables, is passed on unchanged
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Exists because the static onCreateAroundBody cannot call super.onCreate itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        initView();
        return view;
    }

    /**
     * Loads the document under the same key that onViewClicked later uses to pass it on; the host
     * intent must carry extras, or the bundle lookup fails.
     */
    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        orderModel = (SalesDocumentsBean) bundle.getSerializable(Key.KEY_ORDER_NUMBER.getValue());
    }

    /**
     * Returns true as soon as any line has a returned quantity; a null or empty list gives false.
     */
    public boolean isReturn(List<SalesDocumentsBean.GoodsBean> requestData) {
        int size = requestData != null ? requestData.size() : 0;
        for (int i = 0; i < size; i++) {
            if (isReturnSingle(requestData.get(i)))
                return true;
        }
        return false;
    }

    /**
     * A return_num above 0.0001 counts as returned, so "0" or "0.00005" does not. A null or
     * unparseable value makes parseDouble throw, which is caught and treated as not returned.
     */
    private boolean isReturnSingle(SalesDocumentsBean.GoodsBean goodsBean) {
        try {
            double goodsNum = Double.parseDouble(goodsBean.return_num);
            if (goodsNum > 0.0001) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Set in initView from the document type or its returned lines and never reset afterwards; it
     * selects refund totals instead of sale totals.
     */
    private boolean typeReturnGoods = false;
    private void initView() {
        List<SalesDocumentsBean.GoodsBean> goodsBeans = new ArrayList<>();
        List<SalesDocumentsBean.GoodsBean> goodsBeanss = new ArrayList<>();
        int size = orderModel.goods != null ? orderModel.goods.size() : 0;
        for (int i = 0; i < size; i++) {
            SalesDocumentsBean.GoodsBean goodsBean = orderModel.goods.get(i);
            // "0".equals also tolerates a null comb_prod_id, which lands in the combination list
            // with every other non-"0" id.
            if ("0".equals(goodsBean.comb_prod_id)) {
                goodsBeans.add(goodsBean);//单品
            } else {
                goodsBeanss.add(goodsBean);//套餐
            }
        }
        mAdapter = new SalesDocumentsDetailsAdapter();
        mGroupDetailsAdapter = new SalesDocumentsGroupDetailsAdapter(goodsBeanss);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGroupRecyclerView.setAdapter(mGroupDetailsAdapter);

        // orderModel.type must be non-null here. Type "-1" marks the whole document as a return;
        // any other type becomes a return view only if some line has return_num above 0.0001.
        if (orderModel.type.equals("-1")) {
            typeReturnGoods = true;
        } else if (isReturn(orderModel.goods)) {
            typeReturnGoods = true;
        }
        if (typeReturnGoods) {
            // INVISIBLE keeps the button's space in the layout while stopping a second return from
            // being started.
            tvReturn.setVisibility(View.INVISIBLE);
        } else {
            tvReturn.setVisibility(View.VISIBLE);
        }

        tvName.setText("会员：***");
        tvPhone.setText("电话：***********");
        // create_time must be a numeric string; the first two characters of the formatted time
        // text are cut off before display.
        String data = TimeUtils.getTimeDate(Long.parseLong(orderModel.create_time));
        tvTime.setText(data.substring(2));
        double num = 0;
        double returnMoney = 0;
        List<SalesDocumentsBean.GoodsBean> goodsBeanList = new ArrayList<>();
        // For type "-1", count and money come from buy_number, so 2 units at price 3.5 give num 2
        // and returnMoney 7.0. Other return documents use return_num in the same way, and sale
        // documents only count buy_number because their money comes from the order totals below.
        for (SalesDocumentsBean.GoodsBean goodsBean : goodsBeans) {//单品
            if (typeReturnGoods) {
                if (orderModel.type.equals("-1")) {//销售，退货
                    num += GoodsUtils.getGoodsNumDouble(goodsBean.buy_number);
                    returnMoney += GoodsUtils.getGoodsNumDouble(goodsBean.buy_number) * GoodsUtils.getGoodsDouble(goodsBean.price);
                } else {//回退
                    num += GoodsUtils.getGoodsNumDouble(goodsBean.return_num);
                    returnMoney += GoodsUtils.getGoodsNumDouble(goodsBean.return_num) * GoodsUtils.getGoodsDouble(goodsBean.price);
                }
            } else {
                num += GoodsUtils.getGoodsNumDouble(goodsBean.buy_number);
            }
        }

        // Merges combination lines that share comb_prod_id, sku_id and ratio, summing buy_number
        // and return_num into a copy of the first matching bean, so orderModel.goods is left as it
        // was.
        for (SalesDocumentsBean.GoodsBean goodsBean : goodsBeanss) {//套餐
            boolean isAdd = false;
            for (int i = 0; i < goodsBeanList.size(); i++) {
                SalesDocumentsBean.GoodsBean bean = goodsBeanList.get(i);
                Log.e("TAG", bean.toString() + "\n" + goodsBean.toString());
                // A match needs comb_prod_id, sku_id and ratio all equal, and the incoming line's
                // fields must be non-null for these equals calls. Once a match is found, the break
                // keeps the isAdd flag at true.
                if (goodsBean.comb_prod_id.equals(bean.comb_prod_id) && goodsBean.sku_id.equals(bean.sku_id) && goodsBean.ratio.equals(bean.ratio)) {
                    isAdd = true;
                    Log.e("TAG", "isAdd==" + isAdd);
                    bean.buy_number = GoodsUtils.addGoodsNum(bean.buy_number, goodsBean.buy_number);
                    bean.return_num = GoodsUtils.addGoodsNum(bean.return_num, goodsBean.return_num);
                    goodsBeanList.set(i, bean);
                    break;
                } else {
                    isAdd = false;
                }
            }

            if (!isAdd) {
                goodsBeanList.add(JSON.parseObject(JSON.toJSONString(goodsBean), SalesDocumentsBean.GoodsBean.class));
            }
        }
        //组合品
        for (SalesDocumentsBean.GroupGoodsModel groupGoodsBean : orderModel.group) {//套餐
            GoodsGroupListModel.SubmitBean submitBean = JSON.parseObject(groupGoodsBean.content, GoodsGroupListModel.SubmitBean.class);
            if (typeReturnGoods) {
                if (orderModel.type.equals("-1")) {//销售，退货
                    num += GoodsUtils.getGoodsNumDouble(groupGoodsBean.num);
                    returnMoney += GoodsUtils.getGoodsNumDouble(groupGoodsBean.num) * GoodsUtils.getGoodsDouble(submitBean.group_goods_price);
                } else {//回退
                    // For a partial return, only the first merged line with this group's
                    // comb_prod_id is used. Its return_num divided by the matching component's
                    // per-package buy_number gives the number of packages returned: 4 returned
                    // units of a component with 2 per package add 2 to num and 2 times
                    // group_goods_price to the refund.
                    if (goodsBeanList.size() > 0) {
                        for (int i = 0; i < goodsBeanList.size(); i++) {
                            SalesDocumentsBean.GoodsBean goodsBean = goodsBeanList.get(i);
                            if (goodsBean.comb_prod_id.equals(groupGoodsBean.comb_prod_id)) {
                                List<GoodsGroupListModel.GoodsBean> goodsBeans1 = GoodsGroupListModel.getDealGoodsBeans(submitBean.goods);
                                for (int j = 0; j < goodsBeans1.size(); j++) {
                                    GoodsGroupListModel.GoodsBean bean = goodsBeans1.get(j);
                                    if (bean.sku_id.equals(goodsBean.sku_id)&&bean.ratio.equals(goodsBean.ratio)) {
                                        double ratio = GoodsUtils.getGoodsNum(goodsBean.return_num,"1")/GoodsUtils.getGoodsNum(bean.buy_number,"1");
                                        num += ratio;
                                        returnMoney += ratio * GoodsUtils.getGoodsDouble(submitBean.group_goods_price);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                num += GoodsUtils.getGoodsNumDouble(groupGoodsBean.num);
            }
        }

        if (typeReturnGoods) {
            // Return views hide the arrears and original-amount rows and show the refund rounded
            // to two decimals.
            llArrearages.setVisibility(View.GONE);
            llOldMoney.setVisibility(View.GONE);
            tvNum.setText("回退数量：" + RxTool.getNum(num) + "件");
            moneyTip.setText("退款总额：");
            tvMoney.setText("￥" + Utils.keepTwoDecimal(returnMoney + ""));
        } else {
            double goodsInfoDouble = GoodsUtils.getGoodsDouble(orderModel.order_amount);
            double goodsDouble = GoodsUtils.getGoodsDouble(orderModel.arrears);
            // v is the paid amount (order_amount minus arrears). When the arrears are below 0.001,
            // the full order_amount is shown; otherwise the paid part is shown. Amount 100 with
            // arrears 30 shows 70, and with arrears 0 it shows 100.
            double v = goodsInfoDouble - goodsDouble;
            double money;
            if (goodsInfoDouble - v < 0.001) {//已付 应付金额
                money = goodsInfoDouble;
            } else {
                money = v;
            }
            tvNum.setText("件数：" + RxTool.getNum(num) + "件");
            tvMoney.setText("￥" + RxTool.getPriceString(money));
            tvOldMoney.setText("￥" + RxTool.getPriceString(orderModel.order_amount));
            tvArrMoney.setText("￥" + RxTool.getPriceString(orderModel.arrears));
        }
        tvPayMethod.setText("支付方式：" + PayCode.getPayMethod(orderModel.pay_code));
        // A missing customer name falls back to the walk-in label, and a missing mobile shows
        // nothing after the label.
        tvMemberName.setText("会员：" + (Utils.isNull(orderModel.customer_name) ? "散客" : (orderModel.customer_name)));
        tvMemberPhone.setText("电话：" + (RxTool.isEmpty(orderModel.mobile) ? "" : (orderModel.mobile)));
        // The single-item adapter gets only the "0" comb_prod_id lines and the document type,
        // which it uses to choose how quantities are shown.
        mAdapter.setType(orderModel.type);
        mAdapter.setAdapterData(goodsBeans);

        mGroupDetailsAdapter.setType(orderModel.type);
        List<GoodsGroupListModel.SubmitBean> submitBeans1 = new ArrayList<>();
        for (int i = 0; i < orderModel.group.size(); i++) {
            SalesDocumentsBean.GroupGoodsModel groupGoodsModel = orderModel.group.get(i);
            GoodsGroupListModel.SubmitBean goodsBeanss1 = JSON.parseObject(groupGoodsModel.content, GoodsGroupListModel.SubmitBean.class);
            submitBeans1.add(goodsBeanss1);
        }
        // The group adapter receives the raw group models, whose content JSON it reads itself, not
        // the merged combination lines.
        mGroupDetailsAdapter.setAdapterData(orderModel.group);
    }


    @OnClick(R.id.fragment_order_details_tv_return)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Key.KEY_ORDER_NUMBER.getValue(), orderModel);
        openActivity(ReturnGoodsActivity.class, bundle);
    }
}
