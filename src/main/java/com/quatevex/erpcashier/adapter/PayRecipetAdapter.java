/*
 * Lists collection-and-payment records with one spacer row after the last record, and reports a
 * tapped record to the listener set through setOnSelectedChangeListener. BaseAdapter holds the
 * data and delegates holder creation and binding to this class. getItemViewType marks the position
 * just past the data, so creation builds a spacer for it and binding skips it.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.RecipetViewHolder;
import com.quatevex.erpcashier.ViewHolder.SpaceViewHolder;

public class PayRecipetAdapter extends BaseAdapter {
    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a record row; every other type gets the spacer layout.
        if (viewType == 0) {
            View infoView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_collection_and_payment, parent, false);
            return new RecipetViewHolder(infoView);
        } else {
            View spaceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_space, parent, false);
            return new SpaceViewHolder(spaceView);
        }
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            final RecipetViewHolder viewHolder = (RecipetViewHolder) holder;
            // The cast requires CollectionAndPaymentModel.Data entries; the payment amount below
            // is drawn in a different colour from its label and prefixed with a currency sign.
            final CollectionAndPaymentModel.Data model = (CollectionAndPaymentModel.Data) getAdapterData().get(position);
            viewHolder.danju_number.setText("编号：" + model.getList_sn());
            viewHolder.danju_date.setText("日期：" + model.getOperate_time());
            viewHolder.member_name.setText("供 应 商：" + model.getContacts_client_name());
            RxTextTool.getBuilder("付款金额：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("￥" + model.getClearing_amount())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201))
                    .into(viewHolder.fukaun_amount);
            // The listener receives the record captured at bind time for this row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before a listener is set are ignored.
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the extra position after the data is the trailing space row
        if (position == getAdapterData().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; otherwise the count is one more than the records,
        // e.g. 5 records give 6 rows with the spacer last.
        if (getAdapterData() != null && getAdapterData().size() != 0) {
            return getAdapterData().size() + 1;
        } else {
            return 0;
        }
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }


    public interface OnSelectedChangeListener {
        void onSelectedChange(CollectionAndPaymentModel.Data bean);
    }

}
