/*
 * Holds the seven TextViews of one delivery-order row, looked up by hand with findViewById in the
 * constructor instead of through ButterKnife.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

public class DeliverOrderListViewHolder extends RecyclerView.ViewHolder {

    public TextView order_platform_sn;
    public TextView company;
    public TextView notice_tiem;
    public TextView receiving_prope;
    public TextView phone;
    public TextView address;
    public TextView affiliated_company;




    //构造方法
    public DeliverOrderListViewHolder(@NonNull View view) {
        super(view);
        // findViewById returns null for an id missing from the row layout, so unlike the
        // ButterKnife holders a mismatch shows up only later as a NullPointerException when a
        // field is used.
        order_platform_sn = view.findViewById(R.id.order_platform_sn);
        company = view.findViewById(R.id.company);
        notice_tiem = view.findViewById(R.id.notice_tiem);
        receiving_prope = view.findViewById(R.id.receiving_prope);
        phone = view.findViewById(R.id.phone);
        address = view.findViewById(R.id.address);
        affiliated_company = view.findViewById(R.id.affiliated_company);

    }
}
