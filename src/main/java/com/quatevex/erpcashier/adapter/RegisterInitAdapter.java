/*
 * Shows a list of checkable named options and keeps each option's isCheck flag in step with its
 * checkbox. setData swaps in a new list and redraws every row. onBindViewHolder wires each
 * checkbox to write user toggles back into the shared model list. getData returns that same list,
 * so a caller can read the selections from it.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quatevex.erpcashier.Model.RegisterInitModel;
import com.quatevex.erpcashier.R;

import java.util.List;

public class RegisterInitAdapter extends RecyclerView.Adapter {
    private List<RegisterInitModel> mData;

    public void setData(List<RegisterInitModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_init, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        RegisterInitModel model = mData.get(position);
        myHolder.cb_check.setText(model.name);
        // 先移除复用时遗留的监听，避免 setChecked 改动上一条数据
        myHolder.cb_check.setOnCheckedChangeListener(null);
        myHolder.cb_check.setChecked(model.isCheck);
        // Attached only after setChecked, so restoring the saved state does not fire a write-back.
        myHolder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle is recorded on the model object itself, so it survives the row being
                // recycled and rebound.
                model.isCheck = isChecked;
                // Stores the same model object back at its index; the line above has already
                // recorded the new state.
                mData.set(position, model);
            }
        });
    }

    /**
     * Returns the live list, including every checkbox change the user has made since setData.
     */
    public List<RegisterInitModel> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cb_check;

        public ViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
        }
    }
}
