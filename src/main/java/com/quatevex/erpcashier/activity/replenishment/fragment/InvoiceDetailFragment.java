/*
 * Shows the details of one delivery order that the hosting activity received as an intent extra.
 * onCreate picks the layout, and onCreateView takes the view built by the base class and passes it
 * to initView. initView finds the labels, sets up the goods list with InvoiceOrderGoodsAdapter,
 * reads the order into the lists field and, only if it is present, calls bindingData. bindingData
 * fills the header rows, remark, logistics fields and goods rows from that shared lists field.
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
import com.quatevex.erpcashier.activity.replenishment.adapter.InvoiceOrderGoodsAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.DeliverOrderBean;

public class InvoiceDetailFragment extends BaseCommonFragment {

    private TextView order_sn, company, receiving_name, phone, address, remark, goods_amount, logistics_company, logistics_order;


    private CommonRecyclerView goods_recyler;
    private InvoiceOrderGoodsAdapter goodsAdapter;

    private DeliverOrderBean.Data.Lists lists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the fragment lifecycle always runs before onCreateView asks the
        // base class for the content view.
        mLayoutId = R.layout.fragment_invoice_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // initView calls findViewById on this view, so it must run after the base class has
        // produced it.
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
        logistics_company = (TextView) view.findViewById(R.id.logistics_company);
        logistics_order = (TextView) view.findViewById(R.id.logistics_order);
        goods_amount = (TextView) view.findViewById(R.id.goods_amount);
        goods_recyler = (CommonRecyclerView) view.findViewById(R.id.goods_recyler);
        // A LinearLayoutManager built with only a context lays rows out vertically, so each
        // delivered goods item gets its own row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        goods_recyler.setLayoutManager(linearLayoutManager);

        goodsAdapter = new InvoiceOrderGoodsAdapter(getContext());
        goods_recyler.setAdapter(goodsAdapter);
        Intent receipt = getActivity().getIntent();
        // The host activity must be started with extras holding a DeliverOrderBean.Data.Lists
        // under "DeliverOrderBean", the key InvoiceListFragment uses when a row is tapped; if the
        // extra is absent, the views keep their layout defaults.
        lists = (DeliverOrderBean.Data.Lists) receipt.getExtras().getSerializable("DeliverOrderBean");
        if (lists != null) {
            bindingData();
        }
    }

    private void bindingData() {
        // Each header row is a black label followed by the order's value in gray, built by
        // RxTextTool and written into the target TextView.
        RxTextTool.getBuilder("订单编号：").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getDelivery_sn())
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
        // The address row has an empty label, so only the address text appears, still in gray.
        RxTextTool.getBuilder("").
                setForegroundColor(getResources().getColor(R.color.text_black))
                .append(lists.getAddress())
                .setForegroundColor(getResources().getColor(R.color.text_gray))
                .into(address);
        // A null salesman remark is replaced by a fixed placeholder string; an empty string is
        // shown as is.
        if (lists.getOrder_saleman_remark() != null) {
            remark.setText(lists.getOrder_saleman_remark());
        } else {
            remark.setText("暂无");
        }
        // Shipping name and express number are written directly, with no placeholder when absent.
        logistics_company.setText(lists.getShipping_name());
        logistics_order.setText(lists.getExpress_sn());

        // The goods list is only replaced when the order carries delivery goods;
        // notifyDataSetChanged makes the list redraw with the new rows.
        if (lists.getDelivery_goods() != null) {
            goodsAdapter.setData(lists.getDelivery_goods());
            goodsAdapter.notifyDataSetChanged();
        }

    }

}
