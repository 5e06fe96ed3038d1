/*
 * Renders stock rows supplied through BaseAdapter's getAdapterData, one StoreListModel.DataBean
 * per row, and reports row taps to an optional listener. Each bind sets a striped background, the
 * SKU name, a product image, the barcode, and stock and cost lines. The stock line is coloured
 * from goods_number against min_warn. Any item that is not a DataBean keeps only the stripe, and
 * no click handler is set for it.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.StoreListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.StoreListViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
    /**
     * Held only to pass to GlideUtils for image loading; colours and resources come from
     * RxTool.getContext() instead.
     */
    private Context mContext;
    public StoreAdapter(Context context) {
        mContext=context;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_list, parent, false);
        return new StoreListViewHolder(inflate);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreListViewHolder viewholder = (StoreListViewHolder) holder;
        Object mBean = getAdapterData().get(position);
        // Even rows get white and odd rows get line_gray. Both branches set a colour so that a
        // recycled holder never keeps the previous row's stripe.
        if (position % 2 == 0) {
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        if (mBean instanceof StoreListModel.DataBean) {
            final StoreListModel.DataBean model = (StoreListModel.DataBean) mBean;
            viewholder.itemGoodsName.setText(model.sku_name.trim());
            // The image URL is built from the current shop id plus the SKU's sku_id and ratio, and
            // GoodsUtils picks a fallback image from cat_id.
            GlideUtils.loadGoodsImg(mContext, viewholder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, model.ratio), false, GoodsUtils.getDefaultImg(model.cat_id));
            // An empty or null barcode is shown as the placeholder character instead of a blank.
            viewholder.itemGoodsUnit.setText("规格条码：" + (RxTool.isEmpty(model.sku_barcode) ? "空" : model.sku_barcode));
            // Each branch sets a colour so recycled views are always repainted. For example, "0"
            // is red because it is below 0.00001, "3" with min_warn "5" is orange, and "8" with
            // "5" is black. A null or unparsable number throws inside the try and falls to gray.
            try {
                double number = Double.parseDouble(model.goods_number);
                double warn = Double.parseDouble(model.min_warn);
                if (number < 0.00001) {
                    viewholder.itemStoreNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_red));
                }else if (number < warn) {
                    viewholder.itemStoreNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.colorOrange));
                }else {
                    viewholder.itemStoreNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_black));
                }
            } catch (Exception e) {
                viewholder.itemStoreNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
            }

            // An empty goods_number is shown as "0", and the unit falls back to main_name when
            // unit_name is empty, so "12" with unit "箱" reads 库存：12箱.
            viewholder.itemStoreNum.setText("库存：" + (RxTool.isEmpty(model.goods_number) ? "0" : model.goods_number) + (RxTool.isEmpty(model.unit_name) ? model.main_name : model.unit_name));
            // RxTool.getPriceString formats cost_total before the currency suffix is appended.
            viewholder.itemStoreAmount.setText("库存成本：" + RxTool.getPriceString(model.cost_total) + "元");
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after binding still
                    // receives clicks; with no listener, taps do nothing.
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }

                }
            });
        }

    }


    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(StoreListModel.DataBean storeBean);
    }

    @Override
    public void setAdapterData(List adapterData) {
        super.setAdapterData(adapterData);
        // Stores the list through BaseAdapter, then calls getAdapterDataSize.
        getAdapterDataSize();
    }
}
