/*
 * Presents province entries as a list of region names and reports which one the user taps. The
 * data arrives through setDatas as a list of lists, of which only the first inner list is shown.
 * Binding fills the row text from getRegion_name and installs a click handler. That handler calls
 * the registered OnSelectedChangeListener, if any, with the entry and its position.
 */
package com.quatevex.erpcashier.activity.member.addressview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter {
    private Context          mContext;
    private List<AddressEnter.Data> info;
    private String[]         strings;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Implemented by the caller to learn which province entry was tapped and at what position.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(AddressEnter.Data data, int position);
    }

    public ProvinceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the shown rows with the first inner list and redraws them all. An empty outer list
     * throws at get(0).
     */
    public void setDatas(List<List<AddressEnter.Data>> datas) {
        this.info = datas.get(0);
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the single text view of an item_address row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textview;

        public ViewHolder(View itemview) {
            super(itemview);
            textview = (TextView) itemview.findViewById(R.id.textview);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_address, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        AddressEnter.Data data = this.info.get(position);
        mHolder.textview.setText(data.getRegion_name());
        // A missing listener makes the tap a no-op. The entry passed on is fetched from the
        // current list at tap time, using the position captured when the row was bound.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectedChangeListener != null)
                    onSelectedChangeListener.onSelectedChange(info.get(position), position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, or when a null inner list was passed.
        return info == null ? 0 : info.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
