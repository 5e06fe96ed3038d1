/*
 * Shows a plain String array as a list of single-text rows and reports the tapped string to an
 * optional listener. setData only swaps the array reference and does not notify, so the caller has
 * to refresh the adapter afterwards. A null array counts as zero rows.
 */
package com.quatevex.erpcashier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

public class StringAdapter extends RecyclerView.Adapter {
    private String[] mData;

    public void setData(String[] data) {
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        // The holder's TextView comes from R.id.text_content in list_item.
        viewholder.mTextView.setText(mData[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The array is read at click time with the bound position, so the string
                    // passed on comes from whatever array mData holds when the tap happens.
                    mOnItemClickListener.onClick(mData[position]);
                }
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(String content);
    }

    @Override
    public int getItemCount() {
        // A null array reports no rows, so the adapter can be attached before setData is called.
        return mData == null ? 0 : mData.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.text_content);
        }
    }
}
