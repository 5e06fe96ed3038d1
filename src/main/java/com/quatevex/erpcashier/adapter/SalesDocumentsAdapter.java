/*
 * Binds sales orders (OrderModel) into RecyclerView rows, each showing serial number, time and an
 * amount that the adapter totals itself from the order's goods. Returned orders total only the
 * goods flagged as returned and show the return icon. Other orders total every item and hide the
 * icon. Tapping a row hands that row's OrderModel to the listener set through
 * setOnSelectItemClickListener, if one is set.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.ViewHolder.SalesDocumentsViewHolder;

import java.util.List;

public class SalesDocumentsAdapter extends BaseAdapter {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private onSelectItemClickListener mOnSelectItemClickListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_documents, parent, false);
        return new SalesDocumentsViewHolder(v);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesDocumentsViewHolder salesDocumentsViewHolder = (SalesDocumentsViewHolder) holder;
        // Declared final so the click listener below keeps this row's order.
        final OrderModel model = (OrderModel) getAdapterData().get(position);

        salesDocumentsViewHolder.tvNumber.setText("流水号：  " + model.getOrder_platform_sn());
        salesDocumentsViewHolder.tvTime.setText("时间：  " + TimeUtils.getTimeDate(model.getCash_time()));
        double amount = 0;

        // The flags are compared by calling equals on the value, so getIs_back_goods must not
        // return null here. Only goods whose own flag is "1" count: a returned line of 2 × "4.50"
        // plus a kept line of 1 × "9" totals 9.0.
        if (model.getIs_back_goods().equals("1")) {
            List<GoodsModel> list = model.getGoods();
            for (GoodsModel goodsModel : list) {
                if (goodsModel.getIs_back_goods().equals("1")) {
                    amount += goodsModel.getNumber() * Double.parseDouble(goodsModel.getSale_money());
                }
            }
            salesDocumentsViewHolder.tvReturn.setText("￥" + RxTool.getPriceString(amount));
            salesDocumentsViewHolder.ivReturn.setVisibility(View.VISIBLE);
            salesDocumentsViewHolder.tvReturn.setVisibility(View.VISIBLE);

        } else {
            List<GoodsModel> list = model.getGoods();
            for (GoodsModel goodsModel : list) {
                // buy_number is parsed as an int, so a decimal or empty count throws
                // NumberFormatException. For example, "3" × "2.5" plus "1" × "10" totals 17.5.
                amount += Integer.parseInt(goodsModel.getBuy_number()) * Double.parseDouble(goodsModel.getSale_money());
            }
            salesDocumentsViewHolder.tvReturn.setText("￥" + RxTool.getPriceString(amount));
            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift
            // between order kinds.
            salesDocumentsViewHolder.ivReturn.setVisibility(View.INVISIBLE);
        }

        ((SalesDocumentsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectItemClickListener != null)
                    mOnSelectItemClickListener.selectItem(model);
            }
        });
    }

    public void setOnSelectItemClickListener(onSelectItemClickListener onSelectItemClickListener) {
        this.mOnSelectItemClickListener = onSelectItemClickListener;
    }

    public interface onSelectItemClickListener {
        void selectItem(OrderModel data);
    }
}
