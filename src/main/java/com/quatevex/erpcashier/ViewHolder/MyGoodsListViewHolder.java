/*
 * Holds the views of one goods row in a RecyclerView: its image and empty-state layer, its name,
 * price and recipe texts, a quantity control of type AddReduceView, and two marker images. The
 * constructor binds them once, so the adapter can reuse the holder across rows.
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

public class MyGoodsListViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.green_resources)//生态资源
    public ImageView green_Resources;
    @BindView(R.id.green_food)//是否是绿色食品
    public ImageView greenFood;

    /**
     * The row is tagged with the holder after binding, so getTag() on the row yields a holder
     * whose fields are already set.
     */
    public MyGoodsListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
