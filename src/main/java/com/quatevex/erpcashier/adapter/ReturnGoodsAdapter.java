/*
 * Shows the goods of a sale as rows, each with a quantity stepper for choosing how many to return.
 * Binding fills in the image, name and price and caps the stepper from the item's buy_number and
 * return flag. It also reads the cached shop config and uses setIsReduce to check whether the
 * item's goods_type is in the configured comma list. Stepper changes write the count and return
 * flag back into the GoodsModel and are forwarded to the registered listener. Hitting the cap
 * shows a toast naming the purchased count.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Manager.GlideManager;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AddReduceView;
import com.quatevex.erpcashier.ViewHolder.ReturnGoodsListViewHolder;
import com.quatevex.erpcashier.application.CommonApplication;

public class ReturnGoodsAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_goods_list, parent, false);
        return new ReturnGoodsListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReturnGoodsListViewHolder customViewHolder = (ReturnGoodsListViewHolder) holder;
        final GoodsModel model = (GoodsModel) getAdapterData().get(position);
        //商品图片
        GlideManager.dispayImage(model.getGoods_images(), customViewHolder.itemGoodsListIv, GoodsUtils.getDefaultImg(model.getCat_id()));
        //商品名字
        customViewHolder.itemGoodsListTvName.setText(model.getSku_name());
        // The original price view is hidden, so only the sale price is shown.
        customViewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
        //商品金额
        customViewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.getSale_money()));
        // An is_back_goods of "1" with a count of 0 caps the stepper at 0. Otherwise the cap is
        // buy_number, which must be an integer string or parseInt throws. is_back_goods must not be null.
        if (model.getIs_back_goods().equals("1") && model.getNumber() == 0) {
            customViewHolder.itemGoodsListAddreduceView.setMax(0);
        } else {
            customViewHolder.itemGoodsListAddreduceView.setMax(Integer.parseInt(model.getBuy_number()));
        }
        //商品数量
        customViewHolder.itemGoodsListAddreduceView.setValue(model.getNumber());
        // Reads the shop config from the ACache store under "shop_config_model" on every bind. It
        // must be present, since its not_add_goods_type field is read directly.
        ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication
                .getInstance()).getAsObject("shop_config_model");
        // True when this item's goods_type appears in the config list; the stepper receives the
        // result through setIsReduce.
        boolean reduce = setIsReduce(shopConfigModel.not_add_goods_type, model.getGoods_type());
        customViewHolder.itemGoodsListAddreduceView.setIsReduce(reduce);
        //商品最大值回调
        customViewHolder.itemGoodsListAddreduceView.setOnValueMaxListener(new AddReduceView.OnValueMaxListener() {
            @Override
            public void onValueMax(int max) {
                Utils.showRequiredToast("退货数量不可超过购买数量：" + model.getBuy_number());
            }
        });
        // The callbacks with empty bodies are required by the interface and do nothing here.
        customViewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public void onValueChange(int num) {
                // Keeps the return flag consistent with the count. Reducing to 0 sets it to "0",
                // so the next bind caps the stepper at buy_number rather than at 0.
                if (num == 0) {
                    model.setIs_back_goods("0");
                } else {
                    model.setIs_back_goods("1");
                }
                //商品数量
                model.setNumber(num);
                // Called without a null check, so a listener must be set before the user can
                // change a quantity.
                onSelectedChangeListener.onSelectedChange(model,num);
            }

            @Override
            public void onRecallStatus() {

            }

            @Override
            public void onNoChange() {

            }

            @Override
            public void onScanChange(int num) {
                // Scan changes also pass the row position, and they are dropped while no listener
                // is set.
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onScanChange(model, position, num);
                }
            }

            @Override
            public boolean onCanChange() {
                return true;
            }

            @Override
            public void onIsForbid() {

            }
        });
    }

    /**
     * 判断商品类型是否在逗号分隔的类型列表中
     */
    public boolean setIsReduce(String not_add_goods_type, String goods_type) {
        // Matching is exact and untrimmed. With goods_type "3", the list "1,3" returns true and
        // "1, 3" returns false. A null or empty list returns false. goods_type must not be null
        // once the list has entries.
        if (!TextUtils.isEmpty(not_add_goods_type)) {
            String[] list = not_add_goods_type.split(",");
            for (String s : list) {
                if (goods_type.equals(s)) {
                    return true;
                }
            }
        }
        return false;

    }


    /**
     * 退货商品数量改变回调
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(GoodsModel goodsModel, int number);

        void onScanChange(GoodsModel goodsModel, int position, int itemNumber);
    }

    /**
     * Receives quantity changes and scan changes for items being returned.
     */
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
