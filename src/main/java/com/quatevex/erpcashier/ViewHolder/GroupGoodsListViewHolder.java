/*
 * Row holder for the group goods list. It exposes nine views of the row as public fields,
 * including a LabelView, two ImageViews, the item_goods_list_empty layout, text views and an
 * AddReduceView. ButterKnife fills them when the holder is built, and the row is then tagged with
 * the holder.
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

public class GroupGoodsListViewHolder extends RecyclerView.ViewHolder {
    /**
     * The generated binding looks this up after the other eight fields, so a missing label id
     * fails only after those fields are set.
     */
    @BindView(R.id.label)
    public LabelView label;
    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_goods_list_empty)
    public RelativeLayout item_goods_list_empty;
    @BindView(R.id.item_goods_list_empty_iv)
    public ImageView item_goods_list_empty_iv;
    @BindView(R.id.item_goods_list_tv_recipe)
    public TextView itemGoodsListTvRecipe;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_goods_list_tv_money)
    public TextView itemGoodsListTvMoney;
    @BindView(R.id.item_goods_list_addreduce_view)
    public AddReduceView itemGoodsListAddreduceView;
    @BindView(R.id.item_goods_list_tv_discounted_money)
    public TextView itemGoodsListTvDiscountedMoney;

    public GroupGoodsListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
