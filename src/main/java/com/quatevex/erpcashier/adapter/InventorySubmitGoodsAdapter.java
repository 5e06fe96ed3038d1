/*
 * Shows the review list of counted goods, pairing each row's book stock (goods_number) with the
 * counted amount (selectedNum) and labelling the gap between them as a loss, normal or a gain. The
 * list is held by reference, so changes to it appear once the caller notifies the adapter. Rows
 * alternate white and grey by position parity.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.InventoryGoodsViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.List;

public class InventorySubmitGoodsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MainGoodsListModel.DataBean> mDatas;

    public InventorySubmitGoodsAdapter(Context mContext, List<MainGoodsListModel.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_goods, parent, false);
        return new InventoryGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainGoodsListModel.DataBean item = mDatas.get(position);
        InventoryGoodsViewHolder viewHolder = (InventoryGoodsViewHolder) holder;
        //设置照片
        GlideUtils.loadGoodsImg(mContext, viewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), item.sku_id, item.ratio), false, GoodsUtils.getDefaultImg(item.cat_id));

        if(position %2==0){
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        }else{
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        viewHolder.itemGoodsName.setText(item.sku_name.trim());
        // selectedNum is an int while goods_number is a string, so the count is joined with "" to
        // make a string for the RxTool comparison and subtraction below.
        viewHolder.itemStoreReality.setText("实盘："+item.selectedNum);
        viewHolder.itemStoreNum.setText("库存："+item.goods_number);
        // An empty remark shows 暂无 ("none") instead of a blank.
        viewHolder.itemRemark.setText("备注："+(RxTool.isEmpty(item.remark)?"暂无":item.remark));
        // The sign of RxTool.compare picks the branch. Positive subtracts the count from stock and
        // shows it in red after the loss label (盘亏). Zero shows 正常 (normal). Any other result
        // subtracts stock from the count and shows it in blue after the gain label (盘盈). In the
        // loss branch, stock "10" and a count of 7 give 10 minus 7 = 3.
        int i= RxTool.compare(item.goods_number,item.selectedNum+"");
        if(i>0){
            RxTextTool.getBuilder("盘亏：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append(RxTool.getNum(RxTool.sub(item.goods_number,item.selectedNum+"")))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_red))
                    .into(viewHolder.itemInventoryNum);
        }else if(i==0){
            RxTextTool.getBuilder("正常")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .into(viewHolder.itemInventoryNum);
        }else{
            RxTextTool.getBuilder("盘盈：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append(RxTool.getNum(RxTool.sub(item.selectedNum+"",item.goods_number)))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_blue))
                    .into(viewHolder.itemInventoryNum);

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }
}
