/*
 * Holds one purchase row's six TextViews and a LabelView from the flyco labelview library, for a
 * RecyclerView adapter to fill. Construction binds all seven through
 * PurchasesListViewHolder_ViewBinding, then stores the holder as the row view's tag for later
 * getTag() lookups.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;

public class PurchasesListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_tv_time)
    public TextView itemPurchaseTime;
    @BindView(R.id.item_tv_purchase_num)
    public TextView itemPurchasNum;
    @BindView(R.id.item_tv_supplier_name)
    public TextView itemPurchaseSupplierName;
    @BindView(R.id.item_tv_goods_name)
    public TextView itemPurchaseGoodsName;
    @BindView(R.id.tv_pay_status)
    public TextView itemPurchasePayStatus;
    @BindView(R.id.tv_pay_num)
    public TextView itemPurchasePayNum;
    /**
     * Bound to R.id.label, the same id that ReturnGoodsListViewHolder uses for its LabelView.
     */
    @BindView(R.id.label)
    public LabelView label;

    public PurchasesListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
