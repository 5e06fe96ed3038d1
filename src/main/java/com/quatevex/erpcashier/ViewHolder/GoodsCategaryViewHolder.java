/*
 * Keeps the name text, left line view and main layout of one goods-category row, bound by
 * ButterKnife, for an adapter to style.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class GoodsCategaryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_goods_category_tv_name)
    public TextView itemGoodsCategoryTvName;
    @BindView(R.id.item_goods_category_view_line_left)
    public View itemGoodsCategoryViewLineLeft;
    @BindView(R.id.cl_main)
    public ConstraintLayout clMain;


    //构造方法
    public GoodsCategaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Stores the holder on the row view so getTag on it returns this holder.
        itemView.setTag(this);
    }
}
