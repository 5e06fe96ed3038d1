/*
 * Lists suppliers for a payment selection. Each row shows three labelled fields: supplier code,
 * name and prepayment balance. Each field is built with RxTextTool, with the label in black and
 * the value in gray. Tapping a row passes its Suppliers entry to the OnSelectedChangeListener set
 * through setOnSelectedChangeListener; with no listener set, taps do nothing.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.CollectionAndPaymentInitBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.SelectPaySupplierHolder;

public class SelectPaySupplierAdapter extends BaseAdapter {
    /**
     * Optional; null means taps on rows are ignored.
     */
    private OnSelectedChangeListener onSelectedChangeListener;

    public interface OnSelectedChangeListener {
        void onSelectedChange(CollectionAndPaymentInitBean.Suppliers model);
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_selece_payment, parent, false);
        return new SelectPaySupplierHolder(v);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectPaySupplierHolder viewHolder = (SelectPaySupplierHolder) holder;
        // Declared final so the click listener sends this row's supplier.
        final CollectionAndPaymentInitBean.Suppliers model = (CollectionAndPaymentInitBean.Suppliers) getAdapterData().get(position);
        // The label is coloured black and the appended value gray. The same pattern repeats for
        // the name and the balance below.
        RxTextTool.getBuilder("供应商编码：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append(model.getSupplierSn())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .into(viewHolder.supplier_sn);
        RxTextTool.getBuilder("供应商名称：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append(model.getSupplierName())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .into(viewHolder.supplier_name);

        RxTextTool.getBuilder("预付款余额：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append(model.getPrepaymentBalance())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .into(viewHolder.danwei_money);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(model);
                }
            }
        });
    }


    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
