/*
 * Renders the goods of one delivery as read-only rows. setData hands over a list of
 * DeliverOrderBean.Data.Lists.DeliveryGoods. onBindViewHolder writes each item's name, price and
 * sent quantity into the views that OrderListViewHolder looks up once per row. Binding attaches no
 * click handlers, so the rows only display data.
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
import com.quatevex.erpcashier.activity.replenishment.bean.DeliverOrderBean;
import com.quatevex.erpcashier.activity.replenishment.bean.EmpowerBean;
import com.quatevex.erpcashier.activity.replenishment.bean.ReplenishListBean;

import java.util.List;

public class InvoiceOrderGoodsAdapter extends RecyclerView.Adapter<InvoiceOrderGoodsAdapter.OrderListViewHolder> {
    /**
     * Held by reference from setData, which does not notify the adapter; it must be set before
     * rows are requested, since getItemCount reads its size.
     */
    private List<DeliverOrderBean.Data.Lists.DeliveryGoods> list ;
    private Context mContext;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private onListener listener=null;

    public void setListener(InvoiceOrderGoodsAdapter.onListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the context; rows are inflated from the parent's context in onCreateViewHolder
     * instead.
     */
    public InvoiceOrderGoodsAdapter(Context context) {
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
        // Every row uses adapter_replenish_goods_item; there is a single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_replenish_goods_item, parent, false);
        InvoiceOrderGoodsAdapter.OrderListViewHolder orderListViewHolder = new InvoiceOrderGoodsAdapter.OrderListViewHolder(view);
        return orderListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DeliverOrderBean.Data.Lists.DeliveryGoods lists = list.get(position);
        // Same naming rule as the editable goods rows: a ratio above one adds the unit, e.g. ratio
        // 12, unit box gives "Tea*12/box", and ratio 1 gives "Tea*1".
        if (lists.getRatio() > 1) {
            holder.goods_name.setText(lists.getGoods_name() + "*" + lists.getRatio() + "/" + lists.getUnit_name());
        } else {
            holder.goods_name.setText(lists.getGoods_name() + "*" + lists.getRatio());
        }
        // Price carries a ￥ prefix and stock is hidden; the quantity shows the sent number, e.g.
        // send_number 3 displays "x3".
        holder.goods_price.setText("￥" + lists.getSale_price());
        holder.goods_stock.setVisibility(View.GONE);
        holder.numText.setText("x"+lists.getSend_number());
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; otherwise there is one row per delivery item.
        if (list.size() < 1) {
            return 0;
        }
        return list.size();
    }


    public void setData(List<DeliverOrderBean.Data.Lists.DeliveryGoods> list) {
        this.list = list;
    }

    public class OrderListViewHolder extends RecyclerView.ViewHolder {

        private TextView goods_name;
        private TextView goods_stock;
        private TextView goods_price;
        private TextView reduce;
        private TextView add;
        private TextView numText;

        /**
         * Finds the four views that onBindViewHolder writes to; they must exist in
         * adapter_replenish_goods_item, or setText on a missing view throws during binding.
         */
        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_stock = itemView.findViewById(R.id.goods_stock);
            goods_price = itemView.findViewById(R.id.goods_price);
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
        void editClick(ReplenishListBean.Data.Lists.Ordergoods bean, int position);
        void addClick(ReplenishListBean.Data.Lists.Ordergoods bean,int position);
        void reduceClick(ReplenishListBean.Data.Lists.Ordergoods bean,int position);
    }
}
