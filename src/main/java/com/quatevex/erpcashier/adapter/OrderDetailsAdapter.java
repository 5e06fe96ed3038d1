/*
 * Binds each goods line of an order with its name, sale price, bought count and, when present, a
 * refund count. When the original and sale prices differ by more than 0.001, the original price is
 * shown struck through beside the sale price; otherwise only the sale price shows.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.OrderDetailsViewHolder;

public class OrderDetailsAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new OrderDetailsViewHolder(itemView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderDetailsViewHolder vh = (OrderDetailsViewHolder) holder;
        GoodsModel model = (GoodsModel) getAdapterData().get(position);
        // The label is hidden on every row.
        vh.label.setVisibility(View.GONE);
        vh.tvName.setText(model.getSku_name());
        // Prices arrive as strings and are parsed to doubles; the 0.001 tolerance ignores rounding
        // noise, so 10.00 against 9.50 shows both prices while 10.00 against 10.0004 shows only
        // one.
        if (Math.abs(Double.parseDouble(model.getOriginal_price()) - Double.parseDouble(model.getSale_money())) > 0.001){
            vh.tvPrice.setText("￥" + Utils.keepTwoDecimal(model.getSale_money()));
            RxTextTool.getBuilder("")
                    .append("￥" + Utils.keepTwoDecimal(model.getOriginal_price()))
                    .setStrikethrough()
                    .into(vh.tvOldPrice);
            vh.tvOldPrice.setVisibility(View.VISIBLE);
        }else {
            vh.tvPrice.setText("￥" + Utils.keepTwoDecimal(model.getSale_money()));
            vh.tvOldPrice.setVisibility(View.GONE);
        }

        vh.tvNum.setText("购买数：X" + model.getBuy_number());
        // A refund count of 0 hides the refund line; any other value, negative ones included,
        // shows it.
        if (model.getNumber() != 0){
            vh.tvRefundNum.setVisibility(View.VISIBLE);
            vh.tvRefundNum.setText("退货数：X" + model.getNumber());
        }else {
            vh.tvRefundNum.setVisibility(View.GONE);
        }
    }
}
