/*
 * Lists goods found by a scan as numbered text rows with alternating white and gray backgrounds.
 * Tapping a row passes that item's data to an optional listener. The list is replaced through
 * setData, which does not notify the RecyclerView, so callers must trigger the refresh themselves.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;

import java.util.List;

public class ScanGoodsAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null until setData is called, and getItemCount reports zero until then.
     */
    private List<MainGoodsListModel.DataBean> mData;

    public ScanGoodsAdapter() {
    }

    public void setOnItemClickListener(ScanGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<MainGoodsListModel.DataBean> data) {
        this.mData = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_scan_goods, parent, false);
        return new ScanGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ScanGoodsAdapter.ViewHolder viewHolder = (ScanGoodsAdapter.ViewHolder) holder;
        // position + 1 is added as an int before the string is joined, so a first item named "Tea"
        // reads "1Tea".
        viewHolder.mTextView.setText(position + 1 + mData.get(position).sku_name);
        // Even positions get white and odd positions get gray, which gives the list its stripes.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The item is looked up by the position captured when the row was bound.
                    mOnItemClickListener.onClick(mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onClick(MainGoodsListModel.DataBean data);
    }
}
