/*
 * Lists clearing accounts by name in a RecyclerView. Tapping a row hands that account object to
 * the click listener. setData only replaces the list reference, so the caller must call
 * notifyDataSetChanged to show it.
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

public class InitAccountAdapter extends RecyclerView.Adapter {

    private List<CollectionAndPaymentInitBean.ClearingAccounts> mData;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<CollectionAndPaymentInitBean.ClearingAccounts> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTextView.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Uses the position captured at bind time and reads mData when the tap
                    // happens, so it assumes the list has not shrunk since binding.
                    mOnItemClickListener.onClick(mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Without data, no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mBalacne;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_content);
            mBalacne = (TextView) itemView.findViewById(R.id.current_blacne);
        }
    }

    public interface OnItemClickListener {
        void onClick(CollectionAndPaymentInitBean.ClearingAccounts clearingAccounts);
    }
}
