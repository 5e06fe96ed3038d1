/*
 * Holds the views of one returned-goods row: a goods image, an empty-state RelativeLayout with its
 * own image, name and money texts, an AddReduceView and a LabelView. The constructor binds all
 * eight fields through ReturnGoodsListViewHolder_ViewBinding and stores the holder as the row
 * view's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.AddReduceView;

public class ReturnGoodsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_goods_list_empty)
    public RelativeLayout item_goods_list_empty;
    @BindView(R.id.item_goods_list_empty_iv)
    public ImageView item_goods_list_empty_iv;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_goods_list_tv_money)
    public TextView itemGoodsListTvMoney;
    @BindView(R.id.item_goods_list_addreduce_view)
    public AddReduceView itemGoodsListAddreduceView;
    @BindView(R.id.item_goods_list_tv_discounted_money)
    public TextView itemGoodsListTvDiscountedMoney;
    @BindView(R.id.label)
    public LabelView label;

    public ReturnGoodsListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
