/*
 * Lists category entries in a RecyclerView, showing each CatDataBean's cat_name in a single text
 * row and reporting taps to an optional OnItemClickListener. setData swaps the list without
 * notifying the adapter.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedCatModel;
import com.quatevex.erpcashier.R;

import java.util.List;

public class CatBeanAdapter extends RecyclerView.Adapter {

    /**
     * Null until setData; getItemCount treats null as empty.
     */
    private List<SeedCatModel.DataBean.CatDataBean> mData;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setData(List<SeedCatModel.DataBean.CatDataBean> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTextView.setText(mData.get(position).cat_name);
        // The tap reads mData at the bound position when it happens, not at bind time. It reports
        // whatever item that index holds in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the row's one text view, found once at construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text_content);
        }
    }

    public interface OnItemClickListener {
        void onClick(SeedCatModel.DataBean.CatDataBean catDataBean);
    }
}
