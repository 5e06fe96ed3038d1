/*
 * Shows a list that can mix InitGoodsModel.DataBean.UnitsBean and GoodsUtils.BasicUnit items,
 * displaying each one's info text. Taps go to one of two listener callbacks depending on the
 * item's type. Rows are built with CatBeanAdapter.ViewHolder over list_item, and setData swaps the
 * list without notifying.
 */
package com.quatevex.erpcashier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter {
    /**
     * The list is raw-typed so both unit types can share it. Any other element type binds no text
     * and no click handler.
     */
    private List mData;

    public void setData(List data) {
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the RecyclerView supplies the row's layout
        // params instead of list_item's root.
        return new CatBeanAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CatBeanAdapter.ViewHolder viewholder = (CatBeanAdapter.ViewHolder) holder;
        final Object mBean = mData.get(position);
        // The element's runtime type decides which field is shown and which callback a tap calls,
        // so a UnitsBean goes to onUnitClick and a BasicUnit goes to onBaseUnitClick.
        if (mBean instanceof InitGoodsModel.DataBean.UnitsBean) {
            viewholder.mTextView.setText(((InitGoodsModel.DataBean.UnitsBean)mBean).info);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUnitClick((InitGoodsModel.DataBean.UnitsBean) mBean);
                    }
                }
            });
        }else if(mBean instanceof GoodsUtils.BasicUnit) {
            viewholder.mTextView.setText(((GoodsUtils.BasicUnit)mBean).info);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBaseUnitClick((GoodsUtils.BasicUnit) mBean);
                    }
                }
            });
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Implementers handle both element types; each tap calls exactly one of the two methods.
     */
    public interface OnItemClickListener {
        void onUnitClick(InitGoodsModel.DataBean.UnitsBean content);
        void onBaseUnitClick(GoodsUtils.BasicUnit content);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which allows binding before setData.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.text_content);
        }
    }
}
