/*
 * Shows replenishment goods as rows whose quantity can be edited. setData supplies the
 * OrderBackResult list, and onBindViewHolder renders each item and wires its minus, plus and
 * quantity views. The minus and plus buttons change the item's buy number in place and refresh the
 * row text before notifying the onListener set through setListener. A tap on the quantity only
 * forwards to that listener. Item objects are shared with the caller, so quantity changes made
 * here show up in the caller's list.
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

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Interface.OnAddGoodsListener;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.replenishment.bean.EmpowerBean;
import com.quatevex.erpcashier.activity.replenishment.bean.OrderBackResult;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.OrderListViewHolder> {
    /**
     * Held by reference; setData must run before the RecyclerView asks for rows, and it does not
     * notify the adapter itself.
     */
    private List<OrderBackResult> list ;
    private Context mContext;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private onListener listener=null;

    public void setListener(GoodsAdapter.onListener listener) {
        this.listener = listener;
    }

    public GoodsAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_item, parent, false);
        GoodsAdapter.OrderListViewHolder orderListViewHolder = new GoodsAdapter.OrderListViewHolder(view);
        return orderListViewHolder;
    }

    /**
     * Callbacks receive the position captured at bind time, which the lint suppression accepts; an
     * item that moves keeps its old index until it is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OrderBackResult lists = list.get(position);
        // Units holding more than one piece show the ratio and unit name, e.g. name Milk, ratio 6,
        // unit case gives "Milk*6/case", while ratio 1 gives "Milk*1".
        if (lists.getRatio() > 1) {
            holder.goods_name.setText(lists.getGoods_name() + "*" + lists.getRatio() + "/" + lists.getUnit_name());
        } else {
            holder.goods_name.setText(lists.getGoods_name() + "*" + lists.getRatio());
        }
        // Price gets a ￥ prefix and stock is hidden, so each row shows only name, price and
        // quantity.
        holder.goods_price.setText("￥" + lists.getSale_price());
        holder.goods_stock.setVisibility(View.GONE);
        holder.numText.setText(lists.getBuy_number()+"");

        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard reads the count from the displayed text, which this method keeps equal
                // to the item's buy number; at 0 it shows a toast and returns, so this button
                // never takes the count below zero.
                int buy_number = Integer.parseInt(holder.numText.getText().toString().trim());
                if(buy_number == 0){
                    ToastUtils.show("商品数量不能小于0");
                    return;
                }
                lists.setBuy_number(lists.getBuy_number()-1);
                holder.numText.setText(lists.getBuy_number()+"");
                listener.reduceClick(lists, position);
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit in this adapter.
                lists.setBuy_number(lists.getBuy_number()+1);
                holder.numText.setText(lists.getBuy_number()+"");
                listener.addClick(lists,position);

            }
        });
        holder.numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the number is fully delegated: the item is not changed here, and the tap
                // is ignored when no listener is set.
                if (listener != null){

                    listener.editClick(lists,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the list size, 0 for an empty list; the list must be non-null by the time this
        // is called.
        if (list.size() < 1) {
            return 0;
        }
        return list.size();
    }


    public void setData(List<OrderBackResult> list) {
        this.list = list;
    }

    public class OrderListViewHolder extends RecyclerView.ViewHolder {

        private TextView goods_name;
        private TextView goods_stock;
        private TextView goods_price;
        private TextView reduce;
        private TextView add;
        private TextView numText;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_stock = itemView.findViewById(R.id.goods_stock);
            goods_price = itemView.findViewById(R.id.goods_price);
            reduce = itemView.findViewById(R.id.reduce);
            add = itemView.findViewById(R.id.add);
            numText = itemView.findViewById(R.id.number_text);
        }
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(EmpowerBean.Data.Lists lists, int position);

        void onValueClick(EmpowerBean.Data.Lists lists, int position, int value, int vlScanValue);

        boolean canAdd(EmpowerBean.Data.Lists lists, int position);

        void onScanChange(EmpowerBean.Data.Lists lists, int position, int scanValue);
    }

    public interface onListener{
        void detelClick(View view, int position);
        void editClick(OrderBackResult bean, int position);
        void addClick(OrderBackResult bean,int position);
        void reduceClick(OrderBackResult bean,int position);
    }
}
