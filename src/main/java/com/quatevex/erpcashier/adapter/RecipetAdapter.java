/*
 * Lists collection and payment records as rows and adds one blank spacer row after the last record
 * whenever the list is non-empty. getItemCount adds the extra slot, and getItemViewType marks that
 * trailing position as type 1. The holder factory and the binder both branch on that type, so only
 * type 0 rows are filled from getAdapterData. Tapping a record row hands its data object to the
 * listener registered through setOnSelectedChangeListener.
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

public class RecipetAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a record row and any other type is the spacer, matching the two values
        // getItemViewType returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_payment, parent, false);
            return new RecipetViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_space, parent, false);
            return new SpaceViewHolder(view);
        }
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows are left unbound. Record positions index the data list directly because the
        // spacer sits after every record.
        if (holder.getItemViewType() == 0) {
            RecipetViewHolder recipetViewHolder = (RecipetViewHolder) holder;
            final CollectionAndPaymentModel.Data model = (CollectionAndPaymentModel.Data) getAdapterData().get(position);
            recipetViewHolder.danju_number.setText("编号：" + model.getList_sn());
            recipetViewHolder.danju_date.setText("日期：" + model.getOperate_time());
            recipetViewHolder.member_name.setText("会      员：" + model.getContacts_client_name());
            RxTextTool.getBuilder("收款金额：").setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).append("￥" + model.getClearing_amount())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201)).into(recipetViewHolder.fukaun_amount);

            // The click listener is replaced on every bind, so a recycled row reports the record
            // it now shows rather than an earlier one.
            recipetViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot one past the last record is the spacer: with 3 records, positions 0 to 2
        // give 0 and position 3 gives 1.
        return position == getAdapterData().size() ? 1 : 0;
    }

    // 列表末尾多出一个空白占位项
    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so a spacer is never shown on its own; 3 records yield 4.
        return getAdapterData() == null || getAdapterData().size() == 0 ? 0 : getAdapterData().size() + 1;
    }


    public interface OnSelectedChangeListener {
        void onSelectedChange(CollectionAndPaymentModel.Data model);
    }

    /**
     * Null until set, and clicks are ignored while it is unset.
     */
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
