/*
 * Shows replenishment order notices in a RecyclerView plus one trailing spacer row, and passes
 * taps on an order row to a listener. getItemCount adds one to the data size whenever there is
 * data, getItemViewType marks that extra last position as type 1, and createContentListViewHolder
 * inflates a spacer for it and an order row for type 0. The rows read the list held by the
 * BaseAdapter parent, which setAdapterData replaces.
 */
package com.quatevex.erpcashier.activity.replenishment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.ViewHolder.OrderListViewHolder;
import com.quatevex.erpcashier.ViewHolder.SpaceViewHolder;
import com.quatevex.erpcashier.activity.replenishment.bean.ReplenishListBean;
import com.quatevex.erpcashier.adapter.BaseAdapter;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 is an order row; any other type gets the spacer layout, which is bound to
        // nothing.
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notice_list_item, parent, false);
            return new OrderListViewHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_collection_and_space, parent, false);
            return new SpaceViewHolder(view);
        }

    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Type 0 only occurs at positions below the data size, so get(position) stays in range;
        // the spacer position is skipped.
        if (holder.getItemViewType() == 0) {
            final OrderListViewHolder orderHolder = ((OrderListViewHolder) holder);
            final ReplenishListBean.Data.Lists lists = (ReplenishListBean.Data.Lists)getAdapterData().get(position);
            orderHolder.order_platform_sn.setText(lists.getOrder_platform_sn());
            orderHolder.company.setText("公司名称：" + lists.getCompany_name());
            orderHolder.create_tiem.setText("通知时间：" + DateUtil.getMemberTime(lists.getCreate_time()));
            orderHolder.receiving_prope.setText("收  货  人：" + lists.getConsignee());
            orderHolder.phone.setText("电话：" + lists.getTel());
            orderHolder.address.setText(lists.getAddress());

            // A new listener is set on every bind, capturing this row's item and position; while
            // no listener is registered a tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选中状态改变
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(lists,position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemViewType(int position) {
        // the extra last position is the trailing space item
        if (position==getAdapterData().size()) {
            return 1;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // Null or empty data yields no rows at all, so a spacer never shows on its own.
        if (getAdapterData()==null || getAdapterData().size()==0) {
            return 0;
        }
        return getAdapterData().size()+1;
    }





    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    //选择改变
    public interface OnSelectedChangeListener {
        void onSelectedChange(ReplenishListBean.Data.Lists lists, int pos);

        void editAddress(ReplenishListBean.Data.Lists lists,int pos);
    }

    @Override
    public void setAdapterData(List list) {
        super.setAdapterData(list);
        getAdapterDataSize();


    }
}
