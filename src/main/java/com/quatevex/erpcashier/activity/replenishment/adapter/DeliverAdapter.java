/*
 * Lists delivery orders in a RecyclerView on top of BaseAdapter's data list, adding one spacer row
 * after the last order. getItemCount and getItemViewType decide how many rows there are and which
 * kind each is. createContentListViewHolder inflates an order row or the spacer for that type.
 * BindViewContentListViewHolder fills the order rows and reports taps to the registered
 * OnSelectedChangeListener.
 */
package com.quatevex.erpcashier.activity.replenishment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.ViewHolder.DeliverOrderListViewHolder;
import com.quatevex.erpcashier.ViewHolder.SpaceViewHolder;
import com.quatevex.erpcashier.activity.replenishment.bean.DeliverOrderBean;
import com.quatevex.erpcashier.adapter.BaseAdapter;

import java.util.List;

public class DeliverAdapter extends BaseAdapter {
    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 gets the order row layout; every other type, which here is only the spacer type
        // 1, gets item_collection_and_space.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false);
            DeliverOrderListViewHolder loadViewHolder = new DeliverOrderListViewHolder(view);
            return loadViewHolder;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_space, parent, false);
            SpaceViewHolder viewHolder = new SpaceViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows are left unbound; only type 0 positions fall inside the data list.
        if (holder.getItemViewType() == 0) {
            DeliverOrderListViewHolder DeliverOrderListViewHolder = (DeliverOrderListViewHolder) holder;
            // Items are cast to DeliverOrderBean.Data.Lists, so the list passed to setAdapterData
            // must hold only that type.
            DeliverOrderBean.Data.Lists lists = (DeliverOrderBean.Data.Lists) getAdapterData().get(position);
            String order_platform_sn = lists.getDelivery_sn();
            DeliverOrderListViewHolder.order_platform_sn.setText((order_platform_sn));
            DeliverOrderListViewHolder.company.setText(lists.getCompany_name());
            DeliverOrderListViewHolder.receiving_prope.setText("收货人：" + lists.getConsignee());
            DeliverOrderListViewHolder.phone.setText("电话" + lists.getTel());
            DeliverOrderListViewHolder.address.setText("地址" + lists.getAddress());
            DeliverOrderListViewHolder.notice_tiem.setText(DateUtil.getMemberTime(lists.getSend_time()));

            // The listener field is read at tap time, not at bind time, so a listener registered
            // later still takes effect; it receives the bound item and the position captured here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(lists, position);
                    }
                }
            });
        }
    }

    // The extra last row is a spacer (type 1); all other rows are orders (type 0)
    @Override
    public int getItemViewType(int position) {
        if (position == getAdapterData().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives zero rows, so the spacer never appears alone; otherwise one
        // extra row is added, e.g. 3 orders give 4 rows, with positions 0-2 as orders and 3 as the
        // spacer.
        if (getAdapterData() == null || getAdapterData().size() == 0) {
            return 0;
        }
        return getAdapterData().size() + 1;
    }


    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    @Override
    public void setAdapterData(List data) {
        super.setAdapterData(data);
        getAdapterDataSize();

    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(DeliverOrderBean.Data.Lists lists, int position);

        void editAddress(DeliverOrderBean.Data.Lists lists, int position);
    }

}
