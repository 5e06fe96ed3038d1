/*
 * Shows one replenishment order that the hosting activity received as an intent extra. onCreate
 * picks the layout, and onCreateView passes the base class's view to initView. initView finds the
 * labels, sets up a vertical goods list backed by ReplenishOrderGoodsAdapter, reads the order into
 * the lists field and, only when it is present, calls bindingData. bindingData writes the header
 * rows, the remark and, when goods exist, the goods rows and the order amount.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.activity.replenishment.adapter.ReplenishOrderGoodsAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.ReplenishListBean;

import java.util.ArrayList;
import java.util.List;

public class ReplenishOrderDetailFragment extends BaseCommonFragment {


    private TextView order_sn, company, receiving_name, phone, address, remark, goods_amount;


    private CommonRecyclerView goods_recyler;
    private ReplenishOrderGoodsAdapter goodsAdapter;

    private List<ReplenishListBean.Data.Lists.Ordergoods> ordergoods = new ArrayList<>();
    private ReplenishListBean.Data.Lists lists;

    private double moneyAmount = .0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView asks the base class for the content
        // view.
        mLayoutId = R.layout.fragment_replenish_order_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        initView(contentView);

        return contentView;
    }

    private void initView(View view) {
        order_sn = (TextView) view.findViewById(R.id.order_sn);
        company = (TextView) view.findViewById(R.id.company);
        receiving_name = (TextView) view.findViewById(R.id.receiving_name);
        phone = (TextView) view.findViewById(R.id.phone);
        address = (TextView) view.findViewById(R.id.address);
        remark = (TextView) view.findViewById(R.id.remark);
        goods_amount = (TextView) view.findViewById(R.id.goods_amount);
        goods_recyler = (CommonRecyclerView) view.findViewById(R.id.goods_recyler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        goods_recyler.setLayoutManager(linearLayoutManager);

        goodsAdapter = new ReplenishOrderGoodsAdapter(getContext());
        goods_recyler.setAdapter(goodsAdapter);
        Intent receipt = getActivity().getIntent();
        // The host activity must carry a ReplenishListBean.Data.Lists under "ReplenishListBean";
        // if it is absent, every field keeps its layout default.
        lists = (ReplenishListBean.Data.Lists) receipt.getExtras().getSerializable("ReplenishListBean");
        if (lists != null) {
            bindingData();
        }
    }

    private void bindingData() {
        // Each header row is a black label followed by the order's value in gray; the order number
        // shown comes from getOrder_platform_sn.
        RxTextTool.getBuilder("订单编号：").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getOrder_platform_sn())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(order_sn);
        RxTextTool.getBuilder("公司名称：").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getCompany_name())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(company);
        RxTextTool.getBuilder("收  货  人：").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getConsignee())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(receiving_name);
        RxTextTool.getBuilder("联系电话：").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getTel())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(phone);
        // The address row uses an empty label, so only the gray address text appears.
        RxTextTool.getBuilder("").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getAddress())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(address);
        // A null remark is replaced by a fixed placeholder string; an empty string is shown
        // unchanged.
        if (lists.getRemark() != null) {
            remark.setText(lists.getRemark());
        } else {
            remark.setText("暂无");
        }

        // The goods rows and the amount are only written when the goods list is non-null, so
        // without goods the amount keeps its layout default.
        if (lists.getOrdergoods() != null) {
            goodsAdapter.setData(lists.getOrdergoods());
            goodsAdapter.notifyDataSetChanged();
            // The amount is joined to a full-width yen sign as its string form; for example, an
            // amount of 36.5 reads ￥36.5.
            goods_amount.setText("￥" + lists.getOrder_amount());
        }

    }

}
