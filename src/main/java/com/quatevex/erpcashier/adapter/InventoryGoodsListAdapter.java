/*
 * Backs a goods picker for stock counting, where each row shows the goods image, name, floored
 * stock with unit, a tick box, an amount stepper and a remark field. Ticks, counted amounts and
 * remarks live in selectedGoodsList, which outlives row recycling, and binding reads a row's state
 * back from it by equality lookup. Unticking keeps the entry with isSelect false, so its amount
 * and remark survive a re-tick, and getSelectedGoodsList filters down to ticked entries. Amount
 * and remark edits are only reported through OnAmountButtonListener. Entries get new amounts or
 * remarks only when a model is passed to addSelectList or setGoodsRemark.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.InventoryGoodsListViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.ArrayList;
import java.util.List;

public class InventoryGoodsListAdapter extends BaseAdapter {
    private final Context context;
    private OnAmountButtonListener onAmountButtonListener;

    /**
     * Holds every item ever ticked, in tick order. Entries stay after unticking with isSelect
     * false, so size() counts touched items, not ticked ones.
     */
    private List<MainGoodsListModel.DataBean> selectedGoodsList;

    public InventoryGoodsListAdapter(Context context) {
        selectedGoodsList = new ArrayList<>();
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_inventory, parent, false);
        return new InventoryGoodsListViewHolder(view);
    }

    //获取选择列表
    public List<MainGoodsListModel.DataBean> getSelectedGoodsList() {
        // Builds a fresh list of the entries whose isSelect is true, so callers cannot change the
        // stored list through it; e.g. A ticked, B unticked and C ticked give [A, C].
        List<MainGoodsListModel.DataBean> newSelectList = new ArrayList<>();
        for (int i = 0; i < selectedGoodsList.size(); i++) {
            if (selectedGoodsList.get(i).isSelect) {
                newSelectList.add(selectedGoodsList.get(i));
            }
        }
        return newSelectList;
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        InventoryGoodsListViewHolder viewholder = (InventoryGoodsListViewHolder) holder;
        final MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) getAdapterData().get(position);
        GlideUtils.loadGoodsImg(context, viewholder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, model.ratio), false, GoodsUtils.getDefaultImg(model.cat_id));
        viewholder.itemGoodsListTvName.setText(model.sku_name.trim());
        // This listener is attached before setChecked below, so restoring a row's tick can fire
        // it; it then writes the same flag back and reports the count again.
        viewholder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // List.indexOf uses DataBean equality, so a different instance that equals a
                // stored entry updates that entry instead of adding a duplicate.
                int indexOf = selectedGoodsList.indexOf(model);
                if (isChecked) {
                    if (indexOf >= 0) {
                        MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(indexOf);
                        dataBean.isSelect = true;
                        selectedGoodsList.set(indexOf, dataBean);
                    } else {
                        model.isSelect = true;
                        selectedGoodsList.add(model);
                    }
                } else {
                    // Unticking an item that was never stored does nothing. A stored one keeps its
                    // amount and remark for a later re-tick.
                    if (indexOf >= 0) {
                        MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(indexOf);
                        dataBean.isSelect = false;
                        selectedGoodsList.set(indexOf, dataBean);
                    }
                }
                if (onAmountButtonListener != null) {
                    onAmountButtonListener.onChange(getSelectedGoodsList().size());
                }
            }
        });

        // A stored entry drives the row: its amount is copied onto the row model, and its tick and
        // remark are shown. Rows with no entry are reset, so a recycled view shows no leftover
        // tick, remark or amount.
        if (selectedGoodsList != null && selectedGoodsList.size() > 0 && selectedGoodsList.contains(model)) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(selectedGoodsList.indexOf(model));
            model.selectedNum = dataBean.selectedNum;
            viewholder.cb_check.setChecked(dataBean.isSelect);
            if (RxTool.isEmpty(dataBean.remark)) {
                viewholder.itemRemark.setText("");
                viewholder.itemRemark.setHint("备注");
            } else {
                viewholder.itemRemark.setText("备注：" + dataBean.remark);
            }
        } else {
            viewholder.itemRemark.setText("");
            viewholder.itemRemark.setHint("备注");
            viewholder.cb_check.setChecked(false);
            model.selectedNum = 0;
        }

        //找出库存量
        int selectIndex = getSelectIndex(model);
        // Stock is parsed from the goods_number string and floored for display, e.g. "12.7" shows
        // as 12 followed by unit_name.
        int StoreNum = model == null ? 0 : new Double(Math.floor(Double.parseDouble(model.goods_number))).intValue();

        viewholder.itemStoreNum.setText("库存：" + StoreNum + model.unit_name);
        // The stepper may go down to 0 with no warning text. Its starting value is set last, from
        // the stored entry's selectedNum or 0.
        viewholder.itemAddReduceView.setMinAmount(0);
        viewholder.itemAddReduceView.setMinWarnStr("");
        viewholder.itemAddReduceView.setMaxWarnStr("");
        viewholder.itemAddReduceView.setCanZero(true);
        viewholder.itemAddReduceView.setOnAmountButtonListener(new com.quatevex.erpcashier.View.editnum.OnAmountButtonListener() {
            @Override
            public void onAmountChange(int lastAmount, int amount) {
                if (onAmountButtonListener != null) {
                    // Passes the stepper's previous and new values on with the row position and
                    // model. Nothing is stored here, so the entry's selectedNum changes only when
                    // the caller hands the model back.
                    onAmountButtonListener.onAmountChange(position, lastAmount, amount, model);
                }
            }
        });
        viewholder.itemRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAmountButtonListener != null) {
                    onAmountButtonListener.onChangeRemark(position, model);
                }
            }
        });
        int amount = selectIndex >= 0 ? selectedGoodsList.get(selectIndex).selectedNum : 0;
        viewholder.itemAddReduceView.setAmount(amount);
    }


    public void setOnAmountButtonListener(OnAmountButtonListener onAmountButtonListener) {
        this.onAmountButtonListener = onAmountButtonListener;
    }

    /**
     * onAmountChange receives the stepper's previous value as i, onChange receives the number of
     * ticked entries, and onChangeRemark fires when the remark field is tapped.
     */
    public interface OnAmountButtonListener {

        //数量改变
        void onAmountChange(int position, int i, int amount, MainGoodsListModel.DataBean model);


        void onChange(int size);

        //备注
        void onChangeRemark(int position, MainGoodsListModel.DataBean model);
    }

    /**
     * Stores model as the entry for its item, keeping an existing entry's tick state or ticking a
     * new one. The old entry object is replaced, so later binds read model's selectedNum and
     * remark. All rows are then redrawn and the ticked count is reported.
     */
    public void addSelectList(MainGoodsListModel.DataBean model) {
        int selectIndex = getSelectIndex(model);
        if (selectIndex >= 0) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(selectIndex);
            model.isSelect = dataBean.isSelect;
            selectedGoodsList.set(selectIndex, model);
        } else {
            model.isSelect = true;
            selectedGoodsList.add(model);
        }
        notifyDataSetChanged();
        if (onAmountButtonListener != null) {
            onAmountButtonListener.onChange(getSelectedGoodsList().size());
        }
    }

    /**
     * The stored tick state is copied onto model before model, with its new remark, replaces the
     * entry. A new item goes in ticked. There is no redraw and no count callback here.
     */
    public void setGoodsRemark(MainGoodsListModel.DataBean model) {
        int selectIndex = getSelectIndex(model);
        if (selectIndex >= 0) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(selectIndex);
            model.isSelect = dataBean.isSelect;
            selectedGoodsList.set(selectIndex, model);
        } else {
            model.isSelect = true;
            selectedGoodsList.add(model);
        }
    }

    /**
     * Returns the position of the entry equal to model, or -1 when there is none.
     */
    public int getSelectIndex(MainGoodsListModel.DataBean model) {
        return selectedGoodsList.indexOf(model);
    }
}
