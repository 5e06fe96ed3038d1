/*
 * Keeps the views of one goods-list row, bound by ButterKnife from the ids on the fields: an
 * empty-state layout with its own image, the product image, name, money, discounted money and
 * recipe texts, and an AddReduceView.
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
import com.quatevex.erpcashier.View.AddReduceView;

public class GoodsListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.item_goods_list_empty)
    public RelativeLayout item_goods_list_empty;
    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_goods_list_tv_money)
    public TextView itemGoodsListTvMoney;
    @BindView(R.id.item_goods_list_tv_discounted_money)
    public TextView itemGoodsListTvDiscountedMoney;
    @BindView(R.id.item_goods_list_tv_recipe)
    public TextView itemGoodsListTvRecipe;
    /**
     * Bound like the others, so the layout view with this id must be an AddReduceView or a
     * subclass of it.
     */
    @BindView(R.id.item_goods_list_addreduce_view)
    public AddReduceView itemGoodsListAddreduceView;
    @BindView(R.id.item_goods_list_empty_iv)
    public ImageView item_goods_list_empty_iv;

    //构造方法
    public GoodsListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Lets code with only the row view recover this holder via getTag.
        itemView.setTag(this);
    }
}
