/*
 * Lists the member goods of one goods group, which arrive as a JSON array string, and checks each
 * one against the goods list passed in. The constructor parses the JSON into GoodsBean items and
 * looks each up in goodsList with a probe DataBean. It stores the match, if any, on the bean and
 * then hands the list to the base adapter. Binding shows the name, with a red "[非本仓库]" prefix when
 * no match was found, plus a struck-through original price, the sale price and the quantity. Taps
 * on matched rows pass the matched goods record to the item click listener.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.GroupGoodsDetailListViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.ArrayList;
import java.util.List;

public class GoodsGroupDetailListAdapter extends BaseAdapter {
    private Context context;
    private OnItemClickListener mOnItemClickListener;


    /**
     * goodsList is read with indexOf for every parsed item, so it has to be non-null whenever the
     * JSON holds at least one item.
     */
    public GoodsGroupDetailListAdapter(Context context, String goodsGroupModel, List<MainGoodsListModel.DataBean> goodsList) {
        this.context = context;
        // A null parse result is treated as size 0, which leaves the adapter with an empty list.
        List<GoodsGroupListModel.GoodsBean> list = JSON.parseArray(goodsGroupModel, GoodsGroupListModel.GoodsBean.class);
        List newList = new ArrayList<>();
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            GoodsGroupListModel.GoodsBean goodsBean = list.get(i);
            // Only sku_id and ratio are filled in on the probe, so whether a match is found
            // depends on how DataBean.equals compares those fields.
            MainGoodsListModel.DataBean dataBean = new MainGoodsListModel.DataBean();
            dataBean.sku_id = goodsBean.sku_id;
            dataBean.ratio = goodsBean.ratio;
            // mark group items whose goods exist in the current goods list
            int index = goodsList.indexOf(dataBean);
            if (index < 0) {
                goodsBean.isGroupExit = false;
            } else {
                goodsBean.isGroupExit = true;
                // The matched record is kept on the bean so that a tap can pass on the full goods
                // entry rather than the group's copy.
                goodsBean.mGoods = goodsList.get(index);

            }
            newList.add(goodsBean);
        }
        setAdapterData(newList);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_group_detail_list, parent, false);
        return new GroupGoodsDetailListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupGoodsDetailListViewHolder viewHolder = (GroupGoodsDetailListViewHolder) holder;
        GoodsGroupListModel.GoodsBean model = (GoodsGroupListModel.GoodsBean) getAdapterData().get(position);
        // Both callbacks return false, which leaves Glide to show the loaded image or the category
        // placeholder as usual.
        GlideUtils.loadGoodsImg(context, viewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id,model.ratio), false, GoodsUtils.getDefaultImg(model.cat_id,false), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // unit stays empty when main_name is empty; for example, ratio 10 with main_name "盒" gives
        // "  10盒". It is appended to the name only for multi-unit goods.
        String unit = "";
        if (!RxTool.isEmpty(model.main_name)) {
            unit = "  " + model.ratio + model.main_name;
        }
        // The colour is set explicitly in the matched branch because the holder may be recycled
        // from an unmatched row that used the builder's colours.
        if (model.isGroupExit) {
            viewHolder.itemGoodsListTvName.setTextColor(RxTool.getContext().getResources().getColor(R.color.colorOne));
            viewHolder.itemGoodsListTvName.setText(model.sku_name + (GoodsUtils.isMutil(model.ratio) ? "   " + unit : ""));
        } else {
            RxTextTool.getBuilder("[非本仓库]")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_red))
                    .append(model.sku_name + (GoodsUtils.isMutil(model.ratio) ? "   " + unit : ""))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.colorOne))
                    .into(viewHolder.itemGoodsListTvName);
        }

        viewHolder.itemGoodsListTvMoney.setVisibility(View.VISIBLE);
        // The original price is always shown struck through and rounded to two decimals, next to
        // the discounted sale_money.
        RxTextTool.getBuilder("")
                .append("￥" + Utils.keepTwoDecimal(model.original_price))
                .setStrikethrough()
                .into(viewHolder.itemGoodsListTvMoney);
        viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.sale_money));
        // The quantity text comes from GoodsUtils.getGoodsNum, which combines buy_number with
        // ratio.
        viewHolder.itemGoodsListTvRecipe.setText("数量:" + GoodsUtils.getGoodsNum(model.buy_number,model.ratio));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unmatched rows ignore taps, since mGoods is set only when a match was found.
                if (model.isGroupExit)
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(model.mGoods);
                    }
            }
        });
    }

    public interface OnItemClickListener {
        void OnItemClick(MainGoodsListModel.DataBean goodsModel);
    }
}
