/*
 * Binds a caller-supplied list of PersonCenterItemModel to rows showing each item's name and icon,
 * and forwards taps to the registered listener. Icon opacity depends on the item's id: the listed
 * ids show fully opaque and the return-goods id at 0.3. Any id outside the switch keeps whatever
 * image and alpha its recycled holder had. Taps arrive through PerfectClickListener's
 * onNoDoubleClick callback.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.PersonCenterItemModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PerfectClickListener;
import com.quatevex.erpcashier.ViewHolder.PersonCenterItemViewholder;

import java.util.List;

/**
 * 个人中心功能列表适配器
 */

public class PersonCenterAdapter extends RecyclerView.Adapter<PersonCenterItemViewholder> {

    private Context context;
    private List<PersonCenterItemModel> models;
    private OnSelectedChangeListener onSelectedChangeListener;


    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public PersonCenterAdapter(Context context, List<PersonCenterItemModel> models) {
        this.context = context;
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // after the adapter is notified.
        this.models = models;
    }

    @Override
    public PersonCenterItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the constructor's context rather than the parent's.
        View infoView = LayoutInflater.from(context).inflate(R.layout.item_person_center, parent, false);
        return new PersonCenterItemViewholder(infoView);
    }

    @Override
    public void onBindViewHolder(final PersonCenterItemViewholder holder, final int position) {
        final PersonCenterItemModel model = models.get(position);
        holder.tv_name.setText(model.getName());

        // The switch compares against resource ids; an id matching no case skips both branches,
        // leaving the holder's previous icon and alpha in place.
        switch (model.getId()) {
            case R.id.person_center_layout_cashier:
            case R.id.person_center_layout_receipt:
            case R.id.person_center_layout_store:
            case R.id.person_center_layout_perchase:
            case R.id.person_center_layout_orders_list:
            case R.id.person_center_layout_inventory:
            case R.id.person_center_layout_replish:
            case R.id.person_center_layout_search_trace:
            case R.id.person_center_layout_add_members:
            case R.id.person_center_layout_add_perchase:
            case R.id.person_center_layout_recipe:
            case R.id.person_center_layout_common_search:
            case R.id.person_center_layout_payment_order:
            case R.id.person_center_layout_setting:
            case R.id.person_center_layout_change_shifts:
            case R.id.person_center_layout_sales_documents:
            case R.id.person_center_layout_report_loss:
            case R.id.person_center_layout_update:
                // Alpha is set in each branch because a recycled holder may still carry 0.3 from a
                // return-goods row.
                holder.iv_icon.setAlpha(1f);
                holder.iv_icon.setImageResource(model.getDrawresID());
                break;
            case R.id.person_center_layout_return_goods:
                // The return-goods item is dimmed, but its tap still reaches the listener like
                // every other item.
                holder.iv_icon.setAlpha(0.3f);
                holder.iv_icon.setImageResource(model.getDrawresID());
                break;
        }
        holder.itemView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of throwing.
        if (models != null && models.size() > 0) {
            return models.size();
        }
        return 0;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(PersonCenterItemModel bean);
    }


}
