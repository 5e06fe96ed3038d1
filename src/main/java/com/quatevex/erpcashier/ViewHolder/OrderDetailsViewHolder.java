/*
 * Holds the name, price, old price, quantity and refund quantity texts, plus a LabelView, for one
 * order detail row, all bound once when the holder is created.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;

public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_order_details_tv_name)
    public TextView tvName;
    @BindView(R.id.item_order_details_tv_price)
    public TextView tvPrice;
    @BindView(R.id.item_order_details_tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.item_order_details_tv_num)
    public TextView tvNum;
    @BindView(R.id.item_order_details_tv_refund_num)
    public TextView tvRefundNum;
    @BindView(R.id.label)
    public LabelView label;

    /**
     * Binding throws if any of the six ids is absent. The tag lets code that holds only the row
     * recover this holder.
     */
    public OrderDetailsViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
