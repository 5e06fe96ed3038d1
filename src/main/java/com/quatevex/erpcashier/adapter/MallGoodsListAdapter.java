/*
 * Shows mall goods rows in a RecyclerView and tracks which goods the cashier has picked and in
 * what quantity. The base class supplies the row data through getAdapterData, while this class
 * keeps a separate selected list matched by equals through indexOf and contains. Each bind copies
 * the selected quantity back onto the row model, caps the stepper at the floored stock count, and
 * forwards stepper changes with the row position and model to the listener. Callers change the
 * selection through addSelectList, which replaces an equal entry or appends one, then redraws the
 * whole list.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatevex.erpcashier.Model.ResponseModel.MallGoodsModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.editnum.OnAmountButtonListener;
import com.quatevex.erpcashier.ViewHolder.MallGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsListAdapter extends BaseAdapter {
    private Context context;
    private OnMallAmountButtonListener onAmountButtonListener;
    /**
     * Goods chosen so far; entries are found by equals, so equal models share one slot that keeps
     * the last selectedNum passed in.
     */
    private List<MallGoodsModel.DataBean> selectedGoodsList = new ArrayList<>();

    public MallGoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnAmountButtonListener(OnMallAmountButtonListener onAmountButtonListener) {
        this.onAmountButtonListener = onAmountButtonListener;
    }

    public List<MallGoodsModel.DataBean> getSelectedGoodsList() {
        return selectedGoodsList;
    }

    /**
     * Drops every selection and redraws; the argument is not read.
     */
    public void setSelect(Object data){
        selectedGoodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replace rather than append when an equal model exists, so the list never holds two entries
     * for the same goods.
     */
    public void addSelectList(MallGoodsModel.DataBean model){
        int i = getSelectIndex(model);
        if ( i >=0){
            selectedGoodsList.set(i,model);
        }else {
            selectedGoodsList.add(model);
        }

        notifyDataSetChanged();
    }

    public int getSelectIndex(MallGoodsModel.DataBean model){
        int i = selectedGoodsList.indexOf(model);
        return i;
    }
    /**
     * True only if at least one selected entry has a positive selectedNum; an empty list or
     * all-zero quantities give false.
     */
    public boolean getSeleIsNoNull() {
        if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
            for (int i = 0 ; i < selectedGoodsList.size();i++){
                if (selectedGoodsList.get(i).selectedNum > 0){
                   return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_goods_list, parent, false);
        return new MallGoodsListViewHolder(itemView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        MallGoodsListViewHolder vh = (MallGoodsListViewHolder) holder;
        MallGoodsModel.DataBean model = (MallGoodsModel.DataBean) getAdapterData().get(position);
        GlideUtils.loadGoodsImg(context, vh.itemGoodsListIv , GoodsUtils.getMallGoodsImg(model.sku_image), false, GoodsUtils.getDefaultImg(model.sku_id));
        vh.itemGoodsListTvName.setText(model.sku_name);
        vh.item_goods_list_tv_num.setText("库存:" + model.goods_number);
        vh.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.goods_price));
        int selectIndex = getSelectIndex(model);
        int storeNum = 0;
        if (model != null) {
            // Stock arrives as a decimal string and is floored, so "3.7" allows at most 3 units
            // and "0.5" counts as 0, which shows the empty mark below; a non-numeric string throws
            // NumberFormatException.
            storeNum = new Double(Math.floor(Double.parseDouble(model.goods_number))).intValue();
        }
        if (storeNum <= 0) {
            vh.item_goods_list_empty.setVisibility(View.VISIBLE);
        } else{
            vh.item_goods_list_empty.setVisibility(View.GONE);
        }
        // Row models may be recreated, so the quantity is copied from the equal selected entry
        // onto this model; unselected rows are reset to 0.
        if (selectedGoodsList != null && selectedGoodsList.size() > 0 && selectedGoodsList.contains(model)){
            model.selectedNum = selectedGoodsList.get(selectedGoodsList.indexOf(model)).selectedNum;
        }else {
            model.selectedNum = 0;
        }

        // Stepper range runs from 0 to the floored stock, and it starts at the selected quantity
        // or at 0 when the goods are not selected.
        vh.itemGoodsListAddreduceView.setMaxAmount(storeNum);
        vh.itemGoodsListAddreduceView.setMinAmount(0);
        vh.itemGoodsListAddreduceView.setAmount(selectIndex < 0 ? 0 : selectedGoodsList.get(selectIndex).selectedNum);

        // A fresh listener on each bind captures this row's position and model, so the callback
        // knows which goods changed.
        vh.itemGoodsListAddreduceView.setOnAmountButtonListener(new OnAmountButtonListener() {
            @Override
            public void onAmountChange(int amount, int residueNumber) {
                if (onAmountButtonListener != null) {
                    onAmountButtonListener.onAmountChange(position,amount,residueNumber,model);
                }
            }
        });
    }

    /**
     * Receives stepper changes with the row position, the new amount, the residue value reported
     * by the stepper, and the row model.
     */
    public interface OnMallAmountButtonListener {
        public void onAmountChange(int position ,int amount, int residueNumber, MallGoodsModel.DataBean model);
    }


}
