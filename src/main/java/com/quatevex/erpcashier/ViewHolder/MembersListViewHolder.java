/*
 * Holds the image, four text views and three buttons of one member row, so an adapter can fill
 * them and wire clicks without searching the row again.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class MembersListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_members_list_iv)
    public ImageView itemMembersListIv;
    @BindView(R.id.item_members_list_tv_name)
    public TextView itemMembersListTvName;
    @BindView(R.id.item_members_list_tv_phone)
    public TextView itemMembersListTvPhone;
    @BindView(R.id.item_members_list_tv_time)
    public TextView itemMembersListTvTime;
    @BindView(R.id.item_members_list_alldebt)
    public TextView itemMembersListTvAllDebt;
    @BindView(R.id.btn_sale)
    public Button itemBtnSale;
    @BindView(R.id.btn_point)
    public Button itemBtnPoint;
    @BindView(R.id.btn_detail)
    public Button itemBtnDetail;

    /**
     * Binding runs after super so itemView is already set, and it throws if the row lacks any
     * bound id. Tagging the row with the holder lets code that has only the View get the holder
     * back with getTag().
     */
    public MembersListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
