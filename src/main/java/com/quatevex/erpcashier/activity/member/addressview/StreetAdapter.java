/*
 * Renders street entries as tappable rows that each show a region name, and hands the tapped entry
 * to a listener. setDatas must be called before any rows appear: it stores the first inner list of
 * its argument and notifies the RecyclerView. Binding reads the entry at the row's position, sets
 * its name, and registers a click handler that calls the listener registered through
 * setOnSelectedChangeListener.
 */
package com.quatevex.erpcashier.activity.member.addressview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

import java.util.List;

public class StreetAdapter extends RecyclerView.Adapter {
    private Context          mContext;
    private List<AddressEnter.Data> info;
    private String[]         strings;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Called with the selected street entry and the position it had when its row was bound.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(AddressEnter.Data data, int position);
    }

    public StreetAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The argument's first inner list becomes the shown data. Further inner lists are ignored, and
     * an empty outer list throws.
     */
    public void setDatas(List<List<AddressEnter.Data>> datas) {
        this.info = datas.get(0);
        notifyDataSetChanged();
    }

    /**
     * Wraps one item_address row and its text view found by id.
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

    /**
     * The lint suppression covers using the final position parameter inside the click handler
     * below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        AddressEnter.Data data = this.info.get(position);
        mHolder.textview.setText(data.getRegion_name());
        // The listener is looked up on each tap and skipped when unset. The entry comes from the
        // list held at that moment.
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
        // No rows until setDatas provides a non-null list.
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
