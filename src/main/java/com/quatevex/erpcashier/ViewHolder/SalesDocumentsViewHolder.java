/*
 * Holds the four views of one sales-document row in a RecyclerView list. The constructor binds the
 * annotated fields to views inside the row and then stores the holder as the row view's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class SalesDocumentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_sales_documents_tv_number)
    public TextView tvNumber;

    @BindView(R.id.item_sales_documents_tv_time)
    public TextView tvTime;

    @BindView(R.id.item_sales_documents_iv_return)
    public ImageView ivReturn;

    @BindView(R.id.item_sales_documents_tv_return)
    public TextView tvReturn;

    public SalesDocumentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Lets code that has only the row view get this holder back through getTag, without
        // looking the views up again.
        itemView.setTag(this);
    }

}
