/*
 * Lists the city entries of one address level, one region name per row, and passes a tapped entry
 * and its position to a registered listener. setDatas supplies the rows: from the nested list it
 * keeps only the first inner list and asks the RecyclerView to redraw. Each bound row gets its own
 * click handler that looks the entry up in that list when the row is tapped.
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

public class CityAdapter extends RecyclerView.Adapter {
    private Context          mContext;
    private List<AddressEnter.Data> info;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Callback for a tapped row, given the entry and its position in the list.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(AddressEnter.Data data, int position);
    }

    public CityAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only datas.get(0) is kept. The call throws on an empty outer list, and a null inner list
     * shows no rows.
     */
    public void setDatas(List<List<AddressEnter.Data>> datas) {
        this.info = datas.get(0);
        notifyDataSetChanged();
    }

    /**
     * Caches the text view with id textview from each inflated item_address row.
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
        // The click handler tests the listener when the tap happens, not when the row is bound, so
        // a listener set later still receives taps.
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
        // Before setDatas runs the list is null, and the count is then 0.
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
