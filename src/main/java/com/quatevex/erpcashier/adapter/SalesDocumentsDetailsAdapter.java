/*
 * Binds the individual goods lines of one sales document into order-detail rows. Each row shows
 * the name and the charged price, with the original price struck through when the two differ. In
 * sale mode it adds a purchase count and, when non-zero, a returned count. Return documents show
 * only the returned count. setType picks the mode and should be called before rows are bound.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.OrderDetailsViewHolder;

public class SalesDocumentsDetailsAdapter extends BaseAdapter {
    /**
     * False until setType is called, so rows bind in sale mode by default.
     */
    private boolean isReturn;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new OrderDetailsViewHolder(v);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder) holder;
        SalesDocumentsBean.GoodsBean goodsModel = (SalesDocumentsBean.GoodsBean) getAdapterData().get(position);
        // The label is always hidden for plain goods lines.
        orderDetailsViewHolder.label.setVisibility(View.GONE);
        orderDetailsViewHolder.tvName.setText(goodsModel.sku_name);
        // Prices are decimal strings, and a gap above 0.001 counts as a discount. Original "12"
        // with price "10" shows ￥10.00 with ￥12.00 struck through, while "10" with "10.0005" shows
        // only the original.
        if (Math.abs(Double.parseDouble(goodsModel.original_price) - Double.parseDouble(goodsModel.price)) > 0.001) {
            orderDetailsViewHolder.tvPrice.setText("￥" + Utils.keepTwoDecimal(goodsModel.price));
            orderDetailsViewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            RxTextTool.getBuilder("")
                    .append("￥" + Utils.keepTwoDecimal(goodsModel.original_price))
                    .setStrikethrough()
                    .into(orderDetailsViewHolder.tvOldPrice);
        } else {
            orderDetailsViewHolder.tvPrice.setText("￥" + Utils.keepTwoDecimal(goodsModel.original_price));
            orderDetailsViewHolder.tvOldPrice.setVisibility(View.GONE);
        }
        if (isReturn) {
            orderDetailsViewHolder.tvRefundNum.setVisibility(View.VISIBLE);
            // In return mode buy_number is shown as the refund count, and tvNum is left unset.
            orderDetailsViewHolder.tvRefundNum.setText("退货数：X" + goodsModel.buy_number);
        } else {
            orderDetailsViewHolder.tvNum.setText("购买数：X" + goodsModel.buy_number);
            int num = GoodsUtils.getGoodsNum(goodsModel.return_num);
            // The refund line is shown only when the count from GoodsUtils.getGoodsNum is
            // non-zero.
            if (num != 0) {
                orderDetailsViewHolder.tvRefundNum.setVisibility(View.VISIBLE);
                orderDetailsViewHolder.tvRefundNum.setText("退货数：X" + num);
            } else
                orderDetailsViewHolder.tvRefundNum.setVisibility(View.GONE);
        }
    }

    public void setType(String type) {
        // Only the exact string "-1" selects return mode. type must be non-null, since equals is
        // called on it.
        this.isReturn = type.equals("-1");
    }
}
