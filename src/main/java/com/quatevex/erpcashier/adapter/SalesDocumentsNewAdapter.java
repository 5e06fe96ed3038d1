/*
 * Binds SalesDocumentsBean documents into list rows showing serial number, creation time and
 * order_amount, with the return icon only for type "-1". Before display it rewrites, in place, the
 * quantities of certain multi-unit goods through GoodsUtils and RxTool. It then marks the document
 * with isChange, so the rewrite happens once however often the row is rebound. The same objects
 * are handed to the click listener, so the receiver gets the rewritten quantities.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.SalesDocumentsViewHolder;

public class SalesDocumentsNewAdapter extends BaseAdapter {
    private onSelectItemClickListener mOnSelectItemClickListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_documents, parent, false);
        return new SalesDocumentsViewHolder(v);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SalesDocumentsViewHolder salesDocumentsViewHolder = (SalesDocumentsViewHolder) holder;
        final SalesDocumentsBean model = (SalesDocumentsBean) getAdapterData().get(position);

        salesDocumentsViewHolder.tvNumber.setText("流水号：  " + model.order_platform_sn);
        // create_time must be a numeric string; anything else throws NumberFormatException.
        salesDocumentsViewHolder.tvTime.setText("时间：  " + TimeUtils.getTimeDate(Long.parseLong(model.create_time)));
        if (model.type.equals("-1")) {
            // isChange guards the conversion. Without it, a row scrolled back into view would
            // convert numbers that were already converted.
            if (!model.isChange) {
                int total = model.goods.size();
                for (int k = 0; k < total; k++) {
                    SalesDocumentsBean.GoodsBean goodsBean = model.goods.get(k);
                    // Only goods with comb_prod_id "0" whose ratio passes GoodsUtils.isMutil are
                    // converted; all others keep their quantities.
                    if (goodsBean.comb_prod_id.equals("0") && GoodsUtils.isMutil(goodsBean.ratio)) {
                        // Return documents rewrite only buy_number.
                        goodsBean.buy_number = RxTool.getNum(GoodsUtils.getGoodsNumDouble(goodsBean.buy_number, goodsBean.ratio)) + "";
                        model.goods.set(k, goodsBean);
                    }
                }
            }
            // Set in both branches, so each document is converted at most once.
            model.isChange = true;

            salesDocumentsViewHolder.tvReturn.setText("￥" + RxTool.getPriceString(model.order_amount));
            salesDocumentsViewHolder.ivReturn.setVisibility(View.VISIBLE);
            salesDocumentsViewHolder.tvReturn.setVisibility(View.VISIBLE);

        } else {
            if (!model.isChange) {
                int total = model.goods.size();
                for (int k = 0; k < total; k++) {
                    SalesDocumentsBean.GoodsBean goodsBean = model.goods.get(k);
                    if (goodsBean.comb_prod_id.equals("0") && GoodsUtils.isMutil(goodsBean.ratio)) {
                        goodsBean.buy_number = RxTool.getNum(GoodsUtils.getGoodsNumDouble(goodsBean.buy_number, goodsBean.ratio)) + "";
                        // In sale documents return_num is converted with the same ratio as
                        // buy_number.
                        goodsBean.return_num = RxTool.getNum(GoodsUtils.getGoodsNumDouble(goodsBean.return_num, goodsBean.ratio)) + "";
                        model.goods.set(k, goodsBean);
                    }
                }
            }

            model.isChange = true;
            // Both branches show order_amount as it is; only the icon's visibility differs.
            salesDocumentsViewHolder.tvReturn.setText("￥" + RxTool.getPriceString(model.order_amount));
            salesDocumentsViewHolder.ivReturn.setVisibility(View.INVISIBLE);
        }

        ((SalesDocumentsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectItemClickListener != null)
                    mOnSelectItemClickListener.selectItem((SalesDocumentsBean) getAdapterData().get(position));
            }
        });
    }

    public void setOnSelectItemClickListener(onSelectItemClickListener onSelectItemClickListener) {
        this.mOnSelectItemClickListener = onSelectItemClickListener;
    }

    public interface onSelectItemClickListener {
        void selectItem(SalesDocumentsBean data);
    }
}
