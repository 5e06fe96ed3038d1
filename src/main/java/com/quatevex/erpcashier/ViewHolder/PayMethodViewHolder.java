/*
 * Holds the icon, label text and container layout of one payment method row, bound by id when the
 * holder is built.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class PayMethodViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pay_method_iv)
    public ImageView itemPayMethodIv;
    @BindView(R.id.item_pay_method_tv)
    public TextView itemPayMethodTv;
    @BindView(R.id.item_pay_method_layout)
    public LinearLayout layout;

    /**
     * The tag is set after binding, so getTag() on the row gives this holder with its views ready.
     */
    public PayMethodViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
