/*
 * Holds five TextViews of one goods row for a RecyclerView adapter. The constructor binds them
 * through PurchaseGoodsViewHolder_ViewBinding and tags the row view with the holder, so getTag()
 * can return it.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class PurchaseGoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_goods_name)
    public TextView itemGoodsName;
    @BindView(R.id.tv_goods_unit)
    public TextView itemGoodsUnit;
    @BindView(R.id.tv_goods_num)
    public TextView itemGoodsNum;
    @BindView(R.id.tv_goods_sn)
    public TextView itemGoodsSn;
    @BindView(R.id.tv_goods_amount)
    public TextView itemGoodsAmount;

    public PurchaseGoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
