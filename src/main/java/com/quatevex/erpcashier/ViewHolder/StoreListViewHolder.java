/*
 * Holds the image and four text views of one goods row in a RecyclerView list. The constructor
 * binds the annotated fields to views inside the row, then stores the holder as the row view's
 * tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class StoreListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;

    @BindView(R.id.tv_goods_unit)
    public TextView itemGoodsUnit;

    @BindView(R.id.tv_goods_name)
    public TextView itemGoodsName;

    @BindView(R.id.tv_store_num)
    public TextView itemStoreNum;

    @BindView(R.id.tv_store_amount)
    public TextView itemStoreAmount;

    public StoreListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // With the holder in the tag, code holding only the row view can reach these fields
        // through getTag.
        itemView.setTag(this);
    }

}
