/*
 * Shows the goods of a replenishment order as read-only rows, each with name and pack ratio, unit
 * price and bought quantity, read from a list of OrderBackResult that setData stores. Rows all use
 * one layout and are bound by position alone, with the stock field hidden on each. The constructor
 * keeps a Context, and setters store three kinds of callbacks whose interfaces are declared at the
 * end.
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
import com.quatevex.erpcashier.activity.replenishment.bean.OrderBackResult;

import java.util.List;

public class ReplenishGoodsAdapter extends RecyclerView.Adapter<ReplenishGoodsAdapter.OrderListViewHolder> {
    private List<OrderBackResult> list;
    private Context mContext;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private onListener listener;

    public ReplenishGoodsAdapter(Context mContext) {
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


        OrderBackResult data = list.get(position);
        // A ratio above 1 also shows the unit: name Milk, ratio 12, unit box gives Milk*12/box,
        // while ratio 1 gives just Milk*1.
        if (data.getRatio() > 1) {
            holder.goods_name.setText(data.getGoods_name() + "*" + data.getRatio() + "/" + data.getUnit_name());
        } else {
            holder.goods_name.setText(data.getGoods_name() + "*" + data.getRatio());
        }
        // The sale price is shown as received, prefixed with the ￥ sign and not reformatted.
        holder.goods_price.setText("￥" + data.getSale_price());
        // Hidden on every bind, so a recycled row never shows a stock value.
        holder.goods_stock.setVisibility(View.GONE);
        holder.numText.setText("x" + data.getBuy_number());


    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows, so list.get is never reached before setData.
        if (list == null || list.size() < 1) {
            return 0;
        }
        return list.size();
    }

    /**
     * Stores the caller's list by reference; the caller must notify the adapter after setting or
     * changing it.
     */
    public void setData(List<OrderBackResult> list) {
        this.list = list;
    }

    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        private TextView goods_name, goods_stock, goods_price, reduce, add, numText;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            goods_stock = (TextView) itemView.findViewById(R.id.goods_stock);
            goods_price = (TextView) itemView.findViewById(R.id.goods_price);
            // The quantity text lives in the view with id number_text.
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
     * Row callbacks for editing, reducing, adding and deleting; the first three receive the goods
     * item and its position, the last the clicked view and the position.
     */
    public interface onListener {
        void editClick(OrderBackResult data, int pos);

        void reduceClick(OrderBackResult data, int pos);

        void addClick(OrderBackResult data, int pos);

        void detelClick(View view, int pos);
    }
}
