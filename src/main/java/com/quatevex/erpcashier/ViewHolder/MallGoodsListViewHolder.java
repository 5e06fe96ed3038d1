/*
 * Row holder for the mall goods list with seven views, including the item_goods_list_empty layout
 * and a QuantityControlView. ButterKnife fills them from the row view, and the holder is stored in
 * the row's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.QuantityControlView;

public class MallGoodsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_goods_list_empty)
    public RelativeLayout item_goods_list_empty;
    @BindView(R.id.item_goods_list_empty_iv)
    public ImageView item_goods_list_empty_iv;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_goods_list_tv_num)
    public TextView item_goods_list_tv_num;
    /**
     * Shares the item_goods_list_addreduce_view id with other holders, but here it must be a
     * QuantityControlView, unlike the AddReduceView that GroupGoodsListViewHolder expects.
     */
    @BindView(R.id.item_goods_list_addreduce_view)
    public QuantityControlView itemGoodsListAddreduceView;
    @BindView(R.id.item_goods_list_tv_discounted_money)
    public TextView itemGoodsListTvDiscountedMoney;

    public MallGoodsListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
