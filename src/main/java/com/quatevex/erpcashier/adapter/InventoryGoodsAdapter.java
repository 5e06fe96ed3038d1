/*
 * Shows the goods lines of an inventory count. Each row shows the image, the name, the counted
 * quantity (inventory_num), the book stock (before_inventory_num) and a remark. A result line
 * compares the two quantities as loss, normal or gain. Rows alternate white and gray backgrounds.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.entity.InventoryBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.InventoryGoodsViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.List;

public class InventoryGoodsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<InventoryBean.GoodsBean> mDatas;

    public InventoryGoodsAdapter(Context context, List<InventoryBean.GoodsBean> goodsEntities) {
        this.mContext = context;
        this.mDatas = goodsEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_goods, parent, false);
        return new InventoryGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InventoryBean.GoodsBean model = mDatas.get(position);
        InventoryGoodsViewHolder viewHolder = (InventoryGoodsViewHolder) holder;
        // Even positions are white and odd ones gray. Both are set because holders are recycled.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        // The image URL always uses ratio "1", and the placeholder is chosen by cat_id.
        GlideUtils.loadGoodsImg(mContext, viewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, "1"), false, GoodsUtils.getDefaultImg(model.cat_id));
        viewHolder.itemGoodsName.setText(model.sku_name.trim());
        viewHolder.itemStoreReality.setText("实盘：" + model.inventory_num);
        viewHolder.itemStoreNum.setText("库存：" + model.before_inventory_num);
        // An empty remark shows a placeholder text instead.
        viewHolder.itemRemark.setText("备注：" + (RxTool.isEmpty(model.inventory_goods_remarks) ? "暂无" : model.inventory_goods_remarks));
        // A positive result takes the loss branch, which prints book stock minus counted in red:
        // before "10" and counted "7" give 3. Zero prints the normal label. Otherwise the gain
        // branch prints counted minus book stock in blue.
        int tag = RxTool.compare(model.before_inventory_num, model.inventory_num);
        if (tag > 0) {
            RxTextTool.getBuilder("盘亏：").setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).append(RxTool.getNum(RxTool.sub(model.before_inventory_num, model.inventory_num))).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_red)).into(viewHolder.itemInventoryNum);
        } else if (tag == 0) {
            RxTextTool.getBuilder("正常").setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).into(viewHolder.itemInventoryNum);
        } else {
            RxTextTool.getBuilder("盘盈：").setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).append(RxTool.getNum(RxTool.sub(model.inventory_num, model.before_inventory_num))).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_blue)).into(viewHolder.itemInventoryNum);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
