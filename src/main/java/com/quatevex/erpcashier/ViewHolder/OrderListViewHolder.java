/*
 * Holds the order number, customer, time, taker, phone and address texts of one order row. They
 * are found with plain findViewById rather than annotation binding.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

public class OrderListViewHolder extends RecyclerView.ViewHolder {
    public TextView order_platform_sn;   //订单号
    public TextView company;             //用户名称
    public TextView create_tiem;         //开单时间
    public TextView receiving_prope;     //接单员
    public TextView phone;               //用户电话
    public TextView address;             //用户地址

    /**
     * findViewById returns null for an id that is not in itemView, so a layout mismatch only shows
     * up when a field is used. This constructor does not tag the row with the holder.
     */
    public OrderListViewHolder(@NonNull View itemView) {
        super(itemView);
        order_platform_sn = itemView.findViewById(R.id.order_platform_sn);
        company = itemView.findViewById(R.id.company);
        create_tiem = itemView.findViewById(R.id.create_tiem);
        receiving_prope = itemView.findViewById(R.id.receiving_prope);
        phone = itemView.findViewById(R.id.phone);
        address = itemView.findViewById(R.id.address);
    }
}
