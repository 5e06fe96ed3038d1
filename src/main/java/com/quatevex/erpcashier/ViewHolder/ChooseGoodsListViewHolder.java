/*
 * Keeps the image and five TextViews of one goods row, bound by ButterKnife from the ids on the
 * fields, for an adapter to show name, sn, company and the sale and trade prices.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class ChooseGoodsListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.tv_goods_name)
    public TextView itemGoodsName;
    @BindView(R.id.tv_goods_sn)
    public TextView itemGoodsSN;
    @BindView(R.id.tv_company)
    public TextView itemCompany;
    @BindView(R.id.tv_goods_sale_price)
    public TextView itemGoodsSalePrice;
    @BindView(R.id.tv_goods_trade_price)
    public TextView itemGoodsTradePrice;

    //构造方法
    public ChooseGoodsListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Lets code holding only the row view get this holder back via getTag.
        itemView.setTag(this);
    }
}
