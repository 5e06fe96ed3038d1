/*
 * Shows the goods lines being added to a purchase as a RecyclerView list, one AddPurchaseGoodModel
 * per row, with name, price, quantity, product number and total amount. onBindViewHolder fills
 * each row and forwards taps on its delete and edit views to an optional OperationListener, along
 * with the row's position and model. setDatas swaps the backing list, redraws, and then hands the
 * new list to the listener through notifyData. With no listener set, taps and list changes reach
 * nobody.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.RequestModel.AddPurchaseGoodModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.AddPurchaseGoodsViewHolder;

import java.util.List;

public class AddPurchaseGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Optional callback target; every use below checks it for null first.
     */
    private OperationListener mOperationListener;

    public void setOperationListener(OperationListener mOperationListener) {
        this.mOperationListener = mOperationListener;
    }

    /**
     * delete and edit get the tapped row's position and model as they were at bind time;
     * notifyData gets the list just passed to setDatas.
     */
    public interface OperationListener {
        void delete(int position, AddPurchaseGoodModel model);

        void edit(int position, AddPurchaseGoodModel model);

        void notifyData(List<AddPurchaseGoodModel> mDatas);
    }

    private Context mContext;
    /**
     * Held by reference. A null list shows as zero rows through getItemCount.
     */
    private List<AddPurchaseGoodModel> mDatas;

    public AddPurchaseGoodsAdapter(Context mContext, List<AddPurchaseGoodModel> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_purchase_goods, parent, false);
        return new AddPurchaseGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row's product bean comes from the model; sku_name, ratio and both unit names are
        // read from it below.
        AddPurchaseGoodModel model = mDatas.get(position);
        MainGoodsListModel.DataBean bean = model.bean;
        final AddPurchaseGoodsViewHolder mHolder = (AddPurchaseGoodsViewHolder) holder;
        //两行显示不同背景
        if (position % 2 == 0) {
            // Even positions are white and odd ones line_gray, e.g. position 0 white, position 1
            // gray. Both branches set a color, so a recycled view never keeps the previous row's
            // background.
            mHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            mHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        //商品名称
        mHolder.itemGoodsName.setText((position + 1) + ".  " + bean.sku_name);
        //商品单位
        String unit_name;
        // The model's isMuit flag only matters when GoodsUtils.isMutil(bean.ratio) is true: then
        // it picks unit_name if set and single_unit_name if not. All other goods use unit_name.
        // The chosen label is shared by the price and quantity texts, so both show the same unit.
        if (GoodsUtils.isMutil(bean.ratio)) {
            //多级单位，根据是否以小代大显示不同单位
            if (model.isMuit) {
                unit_name = bean.unit_name;
            } else {
                unit_name = bean.single_unit_name;
            }
        } else {
            unit_name = bean.unit_name;
        }
        // The price goes through RxTool.getPriceString, followed by "元/" and the chosen unit.
        mHolder.itemGoodsUnit.setText("采购价：" + RxTool.getPriceString(model.price) + "元/" + unit_name);
        mHolder.itemGoodsNum.setText("数量：" + model.num + unit_name);
        //货号
        mHolder.itemGoodsSn.setText(mContext.getResources().getString(R.string.goods_product_num) + model.pro_num);
        //总金额
        mHolder.itemGoodsAmount.setText(model.total_amount);
        // Each bind replaces the listener left from the row this holder showed before. The
        // position and model are captured now.
        mHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationListener != null) {
                    mOperationListener.delete(position, model);
                }
            }
        });
        mHolder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationListener != null) {
                    mOperationListener.edit(position, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the list by reference and redraws every row before calling notifyData, so the
     * listener sees a list the adapter already shows.
     */
    public void setDatas(List<AddPurchaseGoodModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
        if (mOperationListener != null) {
            mOperationListener.notifyData(mDatas);
        }
    }
}
