/*
 * Binds payment methods with icon, name and selected state. Methods whose is_enable is not "1" are
 * removed from the base data during binding and get no view content. When clickable is true, each
 * row gets the inherited onClickListener plus view-type and position tags, which that shared
 * handler reads to tell which item was tapped. When clickable is false, the row's click listener
 * is cleared.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.Manager.GlideManager;
import com.quatevex.erpcashier.Model.ResponseModel.PayMethodModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewHolder.PayMethodViewHolder;

public class PayMethodAdapter extends BaseAdapter {

    /**
     * Read at bind time, so a change affects only rows bound afterwards.
     */
    private boolean clickable = true;//是否可点击

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method, parent, false);
        return new PayMethodViewHolder(itemView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayMethodViewHolder vh = (PayMethodViewHolder) holder;
        PayMethodModel.DataBean.SaveBean dataBean = (PayMethodModel.DataBean.SaveBean) getAdapterData().get(position);
        // The comparison is called on is_enable, so a null value throws NullPointerException.
        if (!dataBean.is_enable.equals("1")) {
            getAdapterData().remove(dataBean);
            return;
        }
        GlideManager.displayImage(dataBean.image, vh.itemPayMethodIv, R.mipmap.icon_default_pay_method);
        vh.itemPayMethodTv.setText(dataBean.pay_name);
        // The highlight is drawn from the bean's isSelected flag, so the beans, not the adapter,
        // hold the current choice.
        vh.layout.setSelected(dataBean.isSelected);
        if (clickable) {
            vh.itemView.setOnClickListener(onClickListener);
            Utils.setViewTypeForTag(vh.itemView, ViewType.VIEW_TYPE_ITEM);
            Utils.setPositionForTag(vh.itemView, position);
        } else {
            vh.itemView.setOnClickListener(null);
        }

    }
}
