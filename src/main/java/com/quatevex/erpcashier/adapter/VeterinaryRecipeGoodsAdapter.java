/*
 * Shows the goods of a prescription from a caller-supplied list of GoodsDataBean.DataBean, each
 * row listing dosage, usage, quantity, withdrawal period and unit. A row tap reports the bean and
 * its position, and the delete icon reports only the position. The adapter itself never removes
 * anything, so the listener has to change the list and refresh.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.AnimalViewholder;

import java.util.List;

public class VeterinaryRecipeGoodsAdapter extends RecyclerView.Adapter<AnimalViewholder>{

    private Context context;

    /**
     * The same list object the caller passes in is kept and returned by getDate, so outside edits
     * change what the adapter shows.
     */
    private List<GoodsDataBean.DataBean> data;

    public VeterinaryRecipeGoodsAdapter(Context context, List<GoodsDataBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GoodsDataBean.DataBean> getDate(){
     return data;
    }


    @NonNull
    @Override
    public AnimalViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_verterinaryrecipe_goods,parent,false);

        return new AnimalViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimalViewholder holder, int position) {

        // The list is indexed directly, so it must not be null here or in getItemCount.
        GoodsDataBean.DataBean bean = data.get(position);

        holder.tv_goods_name.setText(bean.goods_name);
        holder.yongliang.setText("用量："+bean.yongliang);
        holder.yongfa.setText("用法："+bean.yongfa);
        holder.shuliang.setText("数量："+bean.number);
        holder.xiuyaoqi.setText("休药期："+bean.xiuyaoqi);
        holder.company.setText("单位："+bean.unit_name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener!=null){
                    // The position captured at bind time is passed together with the bean.
                    onSelectedChangeListener.onSelectedChange(bean,position);
                }
            }
        });


        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener!=null){
                    // Only the position is reported; removing the item and notifying are left to
                    // the listener.
                    onSelectedChangeListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener{
        void onSelectedChange(GoodsDataBean.DataBean goodsBean,int pos);
        void onDelete(int pos);
    }

    /**
     * Unlike the constructor, replacing the list here also calls notifyDataSetChanged, so the rows
     * redraw immediately.
     */
    public void setData(List<GoodsDataBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
