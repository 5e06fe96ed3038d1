/*
 * Row holder exposing one image and five text views of an inventory goods row. ButterKnife binds
 * them from the row view, and the holder is stored as the row's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class InventoryGoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.tv_goods_name)
    public TextView itemGoodsName;
    @BindView(R.id.tv_store_reality)
    public TextView itemStoreReality;
    @BindView(R.id.tv_store_num)
    public TextView itemStoreNum;
    @BindView(R.id.tv_remark)
    public TextView itemRemark;
    @BindView(R.id.tv_inventory_num)
    public TextView itemInventoryNum;

    public InventoryGoodsViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        // Tagging after binding lets code that has only the row view get back a holder whose
        // fields are already set.
        convertView.setTag(this);
    }
}
