/*
 * Holds the seven TextViews of one purchase-goods row in a RecyclerView list, filled by
 * ButterKnife from the ids on the fields, so an adapter can reach the text and the edit and delete
 * views.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class AddPurchaseGoodsViewHolder extends RecyclerView.ViewHolder{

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
    @BindView(R.id.tv_edit)
    public TextView itemEdit;
    @BindView(R.id.tv_delete)
    public TextView itemDelete;

    //构造方法
    public AddPurchaseGoodsViewHolder(View itemView) {
        super(itemView);
        // Must run after super; a missing or mistyped view fails here, not later.
        ButterKnife.bind(this,itemView);
        // Stores the holder on the row view so code holding only the view can get it back with
        // getTag.
        itemView.setTag(this);
    }
}
