/*
 * Shows department entries in a RecyclerView. Each row is list_item with getInfo() in
 * text_content, and a tap passes the department to the listener if one is set.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.entity.CollectionAndPaymentInitBean;
import com.quatevex.erpcashier.R;

import java.util.List;

/**
 * 收付款单的部门列表，每行显示部门名称，点击把该项交给监听
 */
public class InItDeptAdapter extends RecyclerView.Adapter {

    private List<CollectionAndPaymentInitBean.Depts> mData;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<CollectionAndPaymentInitBean.Depts> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTextView.setText(mData.get(position).getInfo());
        // Set on every bind so a recycled row never reports the item it showed before. The item is
        // looked up at the position captured here.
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
        // Returns zero until setData gets a non-null list, which keeps binding from touching a
        // null list.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ViewHolder(View itemView) {
            // Found once per holder and reused across binds.
            super(itemView);
            mTextView = itemView.findViewById(R.id.text_content);
        }
    }

    public interface OnItemClickListener {
        void onClick(CollectionAndPaymentInitBean.Depts depts);
    }
}
