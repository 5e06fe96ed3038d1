/*
 * Row holder for the inventory goods list with seven bound views, including a CheckBox and a
 * QuantityControlView. ButterKnife fills them from the row view, and the holder is stored in the
 * row's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.QuantityControlView;

public class InventoryGoodsListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_list_iv)
    public ImageView itemGoodsListIv;
    @BindView(R.id.item_inventory)
    public ImageView itemInventory;
    @BindView(R.id.item_goods_list_tv_name)
    public TextView itemGoodsListTvName;
    @BindView(R.id.item_store_num)
    public TextView itemStoreNum;
    @BindView(R.id.item_remark)
    public TextView itemRemark;
    @BindView(R.id.cb_check)
    public CheckBox cb_check;
    /**
     * Named itemAddReduceView but bound to the item_goods_list_addreduce_view id.
     * MallGoodsListViewHolder also binds that id to a QuantityControlView.
     */
    @BindView(R.id.item_goods_list_addreduce_view)
    public QuantityControlView itemAddReduceView;


    public InventoryGoodsListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
