/*
 * Third-level goods category list built on BaseAdapter. Each row shows a category name with its
 * selected state, and only the first row shows the top line. Every row gets the adapter's shared
 * onClickListener, plus tags holding ViewType.VIEW_TYPE_ITEM and its position, which that listener
 * can read.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;

public class CategoryThreeAdapter extends BaseAdapter {
    
    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_category_three, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The cast assumes content positions hold GoodsCategoryModel.DataBean. Footer markers
        // never reach here, because BaseAdapter binds them itself.
        GoodsCategoryModel.DataBean dataBean = (GoodsCategoryModel.DataBean) getAdapterData().get(position);
        itemHolder.nameTextView.setSelected(dataBean.selected);
        itemHolder.nameTextView.setText(dataBean.name);
        // Position 0 shows the top line and every later row hides it. Both cases are set because
        // holders are recycled.
        if (position == 0) {
            itemHolder.lineTop.setVisibility(View.VISIBLE);
        }else {
            itemHolder.lineTop.setVisibility(View.GONE);
        }
        itemHolder.itemView.setOnClickListener(onClickListener);
        Utils.setViewTypeForTag(itemHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        Utils.setPositionForTag(itemHolder.itemView, position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_goods_category_three_tv_name)
        public TextView nameTextView;

        @BindView(R.id.category_three_line_left)
        public View lineLeft;

        @BindView(R.id.category_three_line_top)
        public View lineTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Stores the holder as the item view's tag.
            itemView.setTag(this);
        }

    }
    
}
