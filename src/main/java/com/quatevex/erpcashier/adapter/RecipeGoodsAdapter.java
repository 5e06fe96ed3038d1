/*
 * Lists the goods of a prescription from a list held by reference, showing name, usage time,
 * dilution ratio, quantity and unit. Each row has edit and delete buttons that report to
 * OnSelectedChangeListener. Edit passes the bean and its position; delete passes only the
 * position. The adapter never changes the list on these clicks. The list is replaced only through
 * setData, which refreshes every row.
 */
package com.quatevex.erpcashier.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.NormalViewholder;

import java.util.List;

public class RecipeGoodsAdapter extends RecyclerView.Adapter<NormalViewholder> {

    private Context context;
    private List<GoodsDataBean.DataBean> data;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Returns the same list instance the adapter renders, not a copy.
     */
    public List<GoodsDataBean.DataBean> getDate() {
        return data;
    }

    public RecipeGoodsAdapter(Context context, List<GoodsDataBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public NormalViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipe_goods, parent, false);
        return new NormalViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewholder holder, @SuppressLint("RecyclerView") int position) {
        final GoodsDataBean.DataBean bean = data.get(position);
        holder.tv_goods_name.setText(bean.goods_name);
        holder.tv_user_hours.setText("使用时间：" + bean.shijian);
        holder.tv_radio.setText("稀释倍数：" + bean.xishi);
        holder.shuliang.setText("数        量：" + bean.number);
        holder.company.setText("单        位：" + bean.unit_name);

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(bean, position);
                }
            }
        });

        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor or to setData is null.
        return data.size();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(GoodsDataBean.DataBean dataBean, int position);

        void onDelete(int position);
    }

    public void setData(List<GoodsDataBean.DataBean> mList) {
        this.data = mList;
        // Rebinds every row, which also refreshes the positions captured by each edit and delete
        // click handler.
        notifyDataSetChanged();

    }
}
