/*
 * Row holder for an inventory list entry. It exposes a LabelView and five TextViews as public
 * fields, which ButterKnife fills from the row view before the row is tagged with the holder.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;

/**
 * 盘点单
 */
public class InventoryListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.label)
    public LabelView label;
    @BindView(R.id.item_tv_time)
    public TextView itemPurchaseTime;
    @BindView(R.id.item_tv_inventory_name)
    public TextView itemInventoryName;
    @BindView(R.id.tv_inventory_status)
    public TextView itemInventoryStatus;
    @BindView(R.id.tv_inventory_num)
    public TextView itemInventoryNum;
    /**
     * Bound to item_tv_inventory_num, while itemInventoryNum above uses tv_inventory_num; the two
     * ids differ only in their prefix.
     */
    @BindView(R.id.item_tv_inventory_num)
    public TextView itemInventorySn;


    public InventoryListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
