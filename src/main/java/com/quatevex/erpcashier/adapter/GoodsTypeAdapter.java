/*
 * Shows a fixed list of goods categories, each with its name and icon resource. An item is drawn
 * at 60% opacity when GoodsUtils.isAdd rejects its goods type. A tap on any item, dimmed or not,
 * hands its model to the listener.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.KindsCenterItemModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.PersonCenterItemViewholder;

import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<PersonCenterItemViewholder> {

    private Context context;
    private List<KindsCenterItemModel> models;
    private OnSelectedChangeListener onSelectedChangeListener;


    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public GoodsTypeAdapter(Context context, List<KindsCenterItemModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public PersonCenterItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_center, parent, false);
        return new PersonCenterItemViewholder(view);
    }

    @Override
    public void onBindViewHolder(PersonCenterItemViewholder holder, int position) {
        final KindsCenterItemModel model = models.get(position);
        // Alpha is set in both branches because recycled holders keep the previous value.
        boolean flag = GoodsUtils.isAdd(model.getGoods_type(), false);
        if (flag) {
            holder.itemView.setAlpha(1.0f);
        } else {
            holder.itemView.setAlpha(0.6f);
        }
        holder.tv_name.setText(model.getName());
        holder.iv_icon.setImageResource(model.getDrawresID());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return models != null && models.size() > 0 ? models.size() : 0;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(KindsCenterItemModel model);
    }
}
