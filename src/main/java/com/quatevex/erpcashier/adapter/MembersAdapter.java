/*
 * Lists members with name, phone, points and balance, and routes taps to two listeners: a
 * whole-row tap goes to OnSelectedChangeListener, and the sale, points and detail buttons go to
 * OnFuctionListener. Two backing lists exist, and setHasBalance picks which one the base adapter
 * shows. isChecked remembers that choice, so notifyItemChangedData writes an updated member into
 * the list that is on screen. Rows whose data is not a member bean are left unbound.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Manager.GlideManager;
import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewHolder.MembersListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends BaseAdapter {

    private OnSelectedChangeListener onSelectedChangeListener;
    /**
     * Which backing list is shown: true selects addHaveMembersList, false selects addMembersList.
     */
    private boolean isChecked;
    private List<MembersListModel.DataBean> addMembersList = new ArrayList<>();
    private List<MembersListModel.DataBean> addHaveMembersList = new ArrayList<>();

    /**
     * Stores the caller's list object as the no-balance source; nothing is redrawn until
     * setHasBalance(false) or notifyItemChangedData runs.
     */
    public void setMemberList(List<MembersListModel.DataBean> addMembersList) {
        this.addMembersList = addMembersList;
    }


    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members_list, parent, false);
        return new MembersListViewHolder(itemView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        MembersListViewHolder vh = (MembersListViewHolder) holder;
        Object o = getAdapterData().get(position);
        // The guard lets the base data hold other object types; such rows keep whatever the holder
        // showed before.
        if (o instanceof MembersListModel.DataBean) {
            MembersListModel.DataBean model = (MembersListModel.DataBean) o;
            // The points button is marked selected only when the user's auth list contains the
            // jfxg entry.
            vh.itemBtnPoint.setSelected(UserInfoManager.getAuth().contains("jfxg"));
            // Every row loads the same avatar URL, read from shared preferences under
            // KEY_URL_HEAD, with the default member icon as the fallback image.
            GlideManager.dispayImage(
                    SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_URL_HEAD),
                    vh.itemMembersListIv, R.drawable.icon_member_avatar_default);
            vh.itemMembersListTvName.setText(model.user_name);
            vh.itemMembersListTvPhone.setText(Utils.getString(R.string.add_member_phone) + model.mobile);
            vh.itemMembersListTvTime.setText(Utils.getString(R.string.add_member_point) + model.pay_point + "分");
            vh.itemMembersListTvAllDebt.setText(Utils.getString(R.string.member_balance) + RxTool.getPriceString(model.user_money) + "元");
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }
                }
            });
            vh.itemBtnSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnFuctionListener != null) {
                        OnFuctionListener.onSale(model);
                    }
                }

            });
            vh.itemBtnPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnFuctionListener != null) {
                        // Position is passed so the listener can later hand the changed member
                        // back to notifyItemChangedData.
                        OnFuctionListener.onPoint(model,position);
                    }
                }
            });
            vh.itemBtnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnFuctionListener != null) {
                        OnFuctionListener.onDetail(model);
                    }
                }
            });
        }
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(MembersListModel.DataBean model);
    }

    /**
     * The field shares its interface's name, so inside this class OnFuctionListener used in an
     * expression means this field.
     */
    private OnFuctionListener OnFuctionListener;

    public void setOnFuctionListener(MembersAdapter.OnFuctionListener OnFuctionListener) {
        this.OnFuctionListener = OnFuctionListener;
    }

    public interface OnFuctionListener {
        void onSale(MembersListModel.DataBean model);

        void onPoint(MembersListModel.DataBean model,int pisiton);

        void onDetail(MembersListModel.DataBean model);
    }


    /**
     * Switching swaps the whole data list and redraws all rows.
     */
    public void setHasBalance(boolean checked) {
        isChecked = checked;
        if (isChecked) {//包含已有余额的数据
            setAdapterData(addHaveMembersList);
        } else {//包含未有余额的数据
            setAdapterData(addMembersList);
        }
        notifyDataSetChanged();
    }

    /**
     * Position must index the list chosen by isChecked; with isChecked false and position 2,
     * addMembersList.set(2, model) replaces the third member, and an index outside that list
     * throws IndexOutOfBoundsException.
     */
    public void notifyItemChangedData(int position, MembersListModel.DataBean model) {
        if (isChecked) {
            addHaveMembersList.set(position, model);
            setAdapterData(addHaveMembersList);
        } else {
            addMembersList.set(position, model);
            setAdapterData(addMembersList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setAdapterData(List list) {
        super.setAdapterData(list);
        getAdapterDataSize();
    }
}
