/*
 * Shows the replenishment order built on the previous screen and submits it. initView reads the
 * goods, the address reply, the chosen address index and the total from the activity's intent
 * extras under the keys ReplenishmentFragment writes. It fills the list and receiver fields from
 * them and keeps the values in fields. The submit button sends them with sendReplenishOrder; a
 * reply with code 200 opens ReplenishOverActivity with the total, and any other code shows the
 * server message.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.replenishment.ReplenishOverActivity;
import com.quatevex.erpcashier.activity.replenishment.adapter.ReplenishGoodsAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.CustomerAddressBean;
import com.quatevex.erpcashier.activity.replenishment.bean.OrderBackResult;
import com.quatevex.erpcashier.activity.replenishment.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ReplenishsettlementFragment extends BaseCommonFragment {

    private Request mRequest;
    private Response mResponse;
    private CommonEditText order_sn;
    private CommonRecyclerView empower_recycler;
    private ReplenishGoodsAdapter goodsAdapter;

    private TextView receiving_name;
    private TextView receiving_phone;
    private TextView receiving_address;

    private TextView main_tv_money;
    private TextView tv_submit;

    /**
     * Replaced in initView by the list read from the extras. That list holds only entries with a
     * positive buy number, as the previous screen filtered them.
     */
    private List<OrderBackResult> goods = new ArrayList<>();
    private CustomerAddressBean addressBean;
    /**
     * Index into addressBean's address_list as chosen on the previous screen. The receiver name,
     * phone and address, and the order's customer and address ids, all come from this entry.
     */
    private int addressIndex;
    /**
     * Total computed on the previous screen. It is shown, sent with the order and passed on to the
     * completion screen without being recomputed here.
     */
    private double money_amount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_replenishsettlement;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        initListener();
        return view;
    }

    private void initListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postOrder();
            }
        });
    }

    private void initView(View view) {
        empower_recycler = (CommonRecyclerView) view.findViewById(R.id.empower_recycler);
        main_tv_money = (TextView) view.findViewById(R.id.main_tv_money);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        receiving_name = (TextView) view.findViewById(R.id.receiving_name);
        receiving_phone = (TextView) view.findViewById(R.id.receiving_phone);
        receiving_address = (TextView) view.findViewById(R.id.receiving_address);

        // Expects the bundle built by ReplenishmentFragment's submit button and reads it back
        // under the same four keys.
        Bundle bundle = getActivity().getIntent().getExtras();
        //获取商品
        goods = (List<OrderBackResult>) bundle.getSerializable("goods_info");
        addressBean = (CustomerAddressBean) bundle.getSerializable("address_info");
        addressIndex = bundle.getInt("address_index");
        money_amount = bundle.getDouble("money_amount");

        // recyclerView initialize
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        goodsAdapter = new ReplenishGoodsAdapter(getContext());
        goodsAdapter.setData(goods);
        empower_recycler.setLayoutManager(llm);
        empower_recycler.setAdapter(goodsAdapter);

        // The double is shown by plain string concatenation, so 15.5 appears as 15.5 and not with
        // two decimals.
        main_tv_money.setText(money_amount + "");
        receiving_name.setText(addressBean.getData().getAddress_list().get(addressIndex).getConsignee());
        receiving_phone.setText(addressBean.getData().getAddress_list().get(addressIndex).getMobile());
        // Address name and detail are joined with no separator.
        receiving_address.setText(addressBean.getData().getAddress_list().get(addressIndex).getAddress_name()
                + addressBean.getData().getAddress_list().get(addressIndex).getAddress_detail());
    }

    private void postOrder() {
        // The company id comes from the first company_info entry, while the customer id and
        // address id come from the chosen address. The total is sent in two of the string
        // arguments.
        String goodsListJson = JSON.toJSONString(goods);
        addRequest(mRequest.sendReplenishOrder(1,
                addressBean.getData().getAddress_list().get(addressIndex).getCustomer_id(),
                addressBean.getData().getCompany_info().get(0).getCustomer_company_id(),
                addressBean.getData().getAddress_list().get(addressIndex).getAddress_id(),
                money_amount + "", "0", money_amount + "", goodsListJson, "", ""));
    }

    @Override
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    protected void onRequestSucceed(int what, String response) {
        super.onRequestSucceed(what, response);
        switch (HttpWhat.valueOf(what)) {

            case HTTP_POST_REPLENISH_ORDER:
                ResponseBean rspBean = JSON.parseObject(response, ResponseBean.class);
                // Only code 200 moves on. Any other code leaves this screen open and shows the
                // server's message.
                if (rspBean.getCode() == 200) {
                    //跳转完成补货
                    Bundle bundle = new Bundle();
                    // The completion screen receives the total under countMoney.
                    bundle.putDouble("countMoney", money_amount);
                    openActivity(ReplenishOverActivity.class, bundle);
                } else {
                    showToast(rspBean.getMsg());
                }
                break;
        }
    }
}
