/*
 * Shows one named switch per label print field, and toggling a switch reports the model and its
 * new state to OnSelectedChangeListener. The adapter never writes isOpen itself. The caller has to
 * update the model for a switch to keep its new state when its row is rebound.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quatevex.erpcashier.Model.LabelSetItemModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.LabelSettingItemViewholder;

import java.util.List;

/**
 * des:标签打印项
 **/
public class LabelItemAdapter extends RecyclerView.Adapter<LabelSettingItemViewholder>{
    private OnSelectedChangeListener onSelectedChangeListener;
    private Context context;
    private List<LabelSetItemModel> models;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public LabelItemAdapter(Context context, List<LabelSetItemModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public LabelSettingItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_label_setting_item,parent,false);
        return new LabelSettingItemViewholder(view);
    }

    @Override
    public void onBindViewHolder(LabelSettingItemViewholder holder, int position) {
        final LabelSetItemModel model=models.get(position);
        holder.tv_name.setText(model.getName());
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not report a change. It is then reattached, bound to this row's model.
        holder.mSwitch.setOnCheckedChangeListener(null);
        holder.mSwitch.setChecked(model.isOpen());
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(onSelectedChangeListener!=null){
                    onSelectedChangeListener.onSelectedChange(model,isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if(models!=null&&models.size()>0){
            return models.size();
        }else{
            return 0;
        }
    }
    public interface OnSelectedChangeListener {
        void onSelectedChange(LabelSetItemModel labelSetItemModel,boolean isOpen);
    }
}
