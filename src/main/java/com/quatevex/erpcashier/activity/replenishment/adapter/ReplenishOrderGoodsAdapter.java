/*
 * Renders the goods nested inside a replenishment order entry, the
 * ReplenishListBean.Data.Lists.Ordergoods items, as read-only rows of name with pack ratio, sale
 * price and quantity. It uses the same row layout and the same text rules as
 * ReplenishGoodsAdapter; only the item type differs. The list arrives through setData and is read
 * directly on each bind and count, so the caller refreshes the view after any change.
 */
package com.quatevex.erpcashier.activity.replenishment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Interface.OnAddGoodsListener;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.replenishment.bean.EmpowerBean;
import com.quatevex.erpcashier.activity.replenishment.bean.ReplenishListBean;

import java.util.List;

public class ReplenishOrderGoodsAdapter extends RecyclerView.Adapter<ReplenishOrderGoodsAdapter.OrderListViewHolder> {

    private List<ReplenishListBean.Data.Lists.Ordergoods> list;
    private Context mContext;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private onListener listener;

    public ReplenishOrderGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_replenish_goods_item, parent, false);
        return new OrderListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ReplenishListBean.Data.Lists.Ordergoods data = list.get(position);
        // Items with a ratio over 1 show it per unit, e.g. ratio 6 and unit case give name*6/case;
        // a ratio of 1 or less shows only name*ratio.
        if (data.getRatio() > 1) {
            holder.goods_name.setText(data.getGoods_name() + "*" + data.getRatio() + "/" + data.getUnit_name());
        } else {
            holder.goods_name.setText(data.getGoods_name() + "*" + data.getRatio());
        }
        // The price string gets a ￥ prefix and no rounding or formatting here.
        holder.goods_price.setText("￥" + data.getSale_price());
        // The stock field is set to GONE on each bind, so recycled rows stay consistent.
        holder.goods_stock.setVisibility(View.GONE);
        // Quantity appears as x followed by the buy number, e.g. x3.
        holder.numText.setText("x" + data.getBuy_number());

    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null or empty, which keeps onBindViewHolder from running
        // before data is set.
        if (list == null || list.size() < 1) {
            return 0;
        }
        return list.size();
    }

    /**
     * The list reference is kept as given; notifying the RecyclerView is left to the caller.
     */
    public void setData(List<ReplenishListBean.Data.Lists.Ordergoods> list) {
        this.list = list;
    }

    /**
     * Caches the row views once per inflated layout, so binding only sets text and visibility.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        private TextView goods_name, goods_stock, goods_price, reduce, add, numText;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            goods_stock = (TextView) itemView.findViewById(R.id.goods_stock);
            goods_price = (TextView) itemView.findViewById(R.id.goods_price);
            numText = (TextView) itemView.findViewById(R.id.number_text);
        }
    }

    //选择改变
    public interface OnSelectedChangeListener {
        void onSelectedChange(EmpowerBean.Data.Lists lists, int pos);

        boolean canAdd(EmpowerBean.Data.Lists lists, int pos);

        void onValueClick(EmpowerBean.Data.Lists lists, int pos, int value, int currentPrice);

        void onScanChange(EmpowerBean.Data.Lists lists, int pos, int value);
    }

    /**
     * Row callbacks keyed by Ordergoods item and position, plus a delete callback that receives
     * the clicked view.
     */
    public interface onListener {
        void editClick(ReplenishListBean.Data.Lists.Ordergoods data, int pos);

        void reduceClick(ReplenishListBean.Data.Lists.Ordergoods data, int pos);

        void addClick(ReplenishListBean.Data.Lists.Ordergoods data, int pos);

        void detelClick(View view, int pos);
    }


}
