/*
 * Lists customer delivery addresses, each with a checkbox, and reports an address to a listener
 * when its box becomes checked. setData stores the list that binding, counting and view types read
 * directly, so the caller must refresh the view after changing it. On each bind the item's isCheck
 * flag is copied onto the checkbox, and ticking the box writes the flag back to the item before
 * calling onSelectedChange with the item and its position.
 */
package com.quatevex.erpcashier.activity.replenishment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.replenishment.bean.CustomerAddressBean;

import java.util.List;

public class ReplenishAdapter extends RecyclerView.Adapter<ReplenishAdapter.CustomerViewHolder> {
    private List<CustomerAddressBean.Data.AddressList> list;
    private Context mContext;
    private OnSelectedChangeListener onSelectedChangeListener;

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_item, parent, false);
        return new CustomerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder,  int position) {
        // getItemCount is exactly the list size, so every bound position is below it and has type
        // 0.
        if (holder.getItemViewType()==0){
            final CustomerAddressBean.Data.AddressList model = list.get(position);
            holder.receiving_name.setText(model.getConsignee());
            // Region name and address detail are joined with nothing between them.
            holder.receiving_address.setText(model.getRegion_name()+model.getAddress_detail());
            holder.receiving_phone.setText(model.getTel());
            // The old listener is removed first, so setting a recycled row's checked state cannot
            // fire a callback holding another row's model or report a selection the user did not
            // make.
            holder.simple_name.setOnCheckedChangeListener(null);
            if (model.isCheck()) {
                holder.simple_name.setChecked(true);
            } else {
                holder.simple_name.setChecked(false);
            }
            holder.simple_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only ticking is handled; unticking changes the box but leaves the item's
                    // flag as it was.
                    if (isChecked) {
                        model.setCheck(isChecked);
                        // The listener is called directly, so one must be registered before any
                        // box can be ticked.
                        onSelectedChangeListener.onSelectedChange(model,position);
                    }

                }
            });
        }
    }

    /**
     * Keeps the caller's list object itself; nothing is copied and no change is notified.
     */
    public void setData(List<CustomerAddressBean.Data.AddressList> list) {
        this.list = list;
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {

        public CheckBox simple_name;
        public TextView receiving_name;
        public TextView receiving_phone;
        public TextView receiving_address;
        public TextView del_address;
        public TextView default_title;

        public CustomerViewHolder(View view) {
            super(view);
            simple_name = (CheckBox) itemView.findViewById(R.id.simple_name);
            receiving_name = (TextView) itemView.findViewById(R.id.receiving_name);
            receiving_phone = (TextView) itemView.findViewById(R.id.receiving_phone);
            receiving_address = (TextView) itemView.findViewById(R.id.receiving_address);
            del_address = (TextView) itemView.findViewById(R.id.del_address);
            default_title = (TextView) itemView.findViewById(R.id.default_title);

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position==list.size()) {
            return 1;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives no rows, so nothing is bound or typed before setData is
        // called.
        if (list==null || list.size()==0) {
            return 0;
        }
        return list.size();
    }



    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    //选择改变
    public interface OnSelectedChangeListener {
        void onSelectedChange(CustomerAddressBean.Data.AddressList address, int pos);

    }
}
