/*
 * Holds the three text views of one supplier row in a RecyclerView list. The constructor binds
 * them and then tags the row view with the holder.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class SelectPaySupplierHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.supplier_sn)
    public TextView supplier_sn;

    @BindView(R.id.supplier_name)
    public TextView supplier_name;

    @BindView(R.id.danwei_money)
    public TextView danwei_money;

    public SelectPaySupplierHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Storing the holder as the tag lets code that has only the row view reach these fields
        // through getTag.
        itemView.setTag(this);
    }
}
