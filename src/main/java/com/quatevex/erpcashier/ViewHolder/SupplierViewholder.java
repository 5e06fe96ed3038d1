/*
 * Holds the single text view of one row in a RecyclerView list, bound in the constructor, with the
 * holder stored as the row view's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class SupplierViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_content)
    public TextView itemTextConten;

    public SupplierViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Lets code holding the row view get this holder back through getTag.
        itemView.setTag(this);
    }
}
