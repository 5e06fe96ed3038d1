/*
 * Row holder for a goods detail list. It exposes five views, one image and four text views, as
 * public fields that ButterKnife fills from the row view.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class GroupGoodsDetailListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_goods_list_tv_recipe)
    public TextView itemGoodsListTvRecipe;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_goods_list_tv_money)
    public TextView itemGoodsListTvMoney;
    @BindView(R.id.item_goods_list_tv_discounted_money)
    public TextView itemGoodsListTvDiscountedMoney;

    public GroupGoodsDetailListViewHolder(View convertView) {
        super(convertView);
        // Binding must come before setTag, so that any code reading the holder back from the
        // view's tag finds its fields already filled.
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
