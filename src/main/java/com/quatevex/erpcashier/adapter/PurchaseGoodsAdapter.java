/*
 * Lists the goods lines of one purchase order from the list given at construction. Each row shows
 * a 1-based index with the name, unit price per unit, quantity, batch number and subtotal, on
 * alternating white and gray backgrounds. Both unit labels come from UnitUtils.getUnit for the
 * same goods.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.PurcharsesBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.UnitUtils;
import com.quatevex.erpcashier.ViewHolder.PurchaseGoodsViewHolder;

import java.util.List;

public class PurchaseGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PurcharsesBean.GoodsBean> mDatas;

    public PurchaseGoodsAdapter(Context context, List<PurcharsesBean.GoodsBean> datas) {
        mContext = context;
        // The list is kept by reference, so changes the caller makes to it appear only after the
        // adapter is notified.
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_goods, parent, false);
        return new PurchaseGoodsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PurcharsesBean.GoodsBean goodsBean = mDatas.get(position);
        final PurchaseGoodsViewHolder InHistoryViewHolder= (PurchaseGoodsViewHolder) holder;
        if (position % 2 == 0) {
            InHistoryViewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            InHistoryViewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        // The shown index is position plus one, so position 0 displays "1.  " before the name.
        InHistoryViewHolder.itemGoodsName.setText((position+1) + ".  " + goodsBean.sku_name);
        InHistoryViewHolder.itemGoodsUnit.setText("采购单价：" + goodsBean.goods_price+"元/"+ UnitUtils.getUnit(goodsBean));
        InHistoryViewHolder.itemGoodsNum.setText("数量："+ goodsBean.goods_number+" "+UnitUtils.getUnit(goodsBean));
        // A null or empty batch number shows the placeholder 无 instead.
        InHistoryViewHolder.itemGoodsSn.setText("批号："+(TextUtils.isEmpty(goodsBean.batch_number) ? "无" : goodsBean.batch_number));
        InHistoryViewHolder.itemGoodsAmount.setText("小计：" + goodsBean.purchase_goods_amount+"元");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than throwing.
        return mDatas == null ? 0 : mDatas.size();
    }
}
