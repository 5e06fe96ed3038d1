/*
 * Shows the bundled ("组合") goods of a sales document as return rows, each with a quantity stepper.
 * Each bind parses the row's content JSON into a SubmitBean, which supplies the name, the image id
 * and a fallback price. It derives a unit price by dividing the bundle amount by its count and
 * caps the stepper at the purchased count. The isSacn flag, set at construction, locks every row:
 * quantity changes are refused with a toast, and setIsReduce(true) is applied last. Otherwise a
 * change is stored in select_num and passed, together with the parsed bean, to the registered
 * listener.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AddReduceView;
import com.quatevex.erpcashier.ViewHolder.ReturnGoodsListViewHolder;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.oss.OssService;

public class ReturnGoodsGroupNewAdapter extends BaseAdapter {

    /**
     * Used only to load the bundle image.
     */
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. When true, no row's quantity can be changed.
     */
    private boolean isSacn;

    public ReturnGoodsGroupNewAdapter(Context mContext, boolean isSacn) {
        this.mContext = mContext;
        this.isSacn = isSacn;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_goods_list, parent, false);
        return new ReturnGoodsListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReturnGoodsListViewHolder customViewHolder = (ReturnGoodsListViewHolder) holder;
        final SalesDocumentsBean.GroupGoodsModel goodsModel = (SalesDocumentsBean.GroupGoodsModel) getAdapterData().get(position);
        // Parsed from the row's content string on every bind, so content must be JSON that fits a
        // SubmitBean.
        GoodsGroupListModel.SubmitBean model = JSON.parseObject(goodsModel.content, GoodsGroupListModel.SubmitBean.class);
        // Every row carries the red bundle label, because this adapter shows only bundle goods.
        customViewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
        customViewHolder.label.setText("组合");

        //商品图片
        GlideUtils.loadGoodsImg(mContext, customViewHolder.itemGoodsListIv, OssService.getGoodsGroupImgUrl(UserInfoManager.getShopId(), model.goods_id), false, GoodsUtils.getDefaultGropuImg());
        //商品名字
        customViewHolder.itemGoodsListTvName.setText(model.goods_name);
        customViewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
        //商品单价：总金额 / 数量
        if (goodsModel.sale_amount == null || goodsModel.sale_amount.equals("")) {
            Double aDouble = Double.parseDouble(model.group_goods_price) / Double.parseDouble(goodsModel.num);
            customViewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(aDouble.toString()));
        } else {
            Double aDouble = Double.parseDouble(goodsModel.sale_amount) / Double.parseDouble(goodsModel.num);
            customViewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(aDouble.toString()));
        }
        // The cap is the purchased count from getGoodsNum, and the max toast below names the same
        // num string.
        customViewHolder.itemGoodsListAddreduceView.setMax(GoodsUtils.getGoodsNum(goodsModel.num));
        //商品数量
        customViewHolder.itemGoodsListAddreduceView.setValue(goodsModel.select_num);
        ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication
                .getInstance()).getAsObject("shop_config_model");
        // Reduce is forced off here regardless of the shop config. In scan mode, the call at the
        // end of the bind replaces it with true.
        customViewHolder.itemGoodsListAddreduceView.setIsReduce(false);
        //商品最大值回调
        customViewHolder.itemGoodsListAddreduceView.setOnValueMaxListener(new AddReduceView.OnValueMaxListener() {
            @Override
            public void onValueMax(int max) {
                Utils.showRequiredToast("退货数量不可超过购买数量：" + goodsModel.num);
            }
        });
        customViewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public void onValueChange(int num) {
                // In scan mode the change is refused before select_num or the listener is touched,
                // so the stored quantity stays as it was.
                if (isSacn) {
                    ToastUtils.show("积分抵现订单不可修改数量");
                    return;
                }
                //商品数量
                goodsModel.select_num = num;
                // Called without a null check, so a listener must be set before quantities can
                // change.
                onSelectedChangeListener.onSelectedChange(goodsModel, model, num);
            }

            @Override
            public void onRecallStatus() {

            }

            @Override
            public void onNoChange() {

            }

            @Override
            public void onScanChange(int num) {

            }

            @Override
            public boolean onCanChange() {
                return true;
            }

            @Override
            public void onIsForbid() {

            }
        });

        // Placed after all listeners are attached, so it is the last setIsReduce call of the bind
        // and overrides the earlier false.
        if (isSacn) {
            customViewHolder.itemGoodsListAddreduceView.setIsReduce(true);
        }
    }

    /**
     * 判断商品类型是否在逗号分隔的类型列表中
     */
    public boolean setIsReduce(String not_add_goods_type, String goods_type) {
        // Exact, untrimmed match: with goods_type "5", the list "2,5" returns true and "2, 5"
        // returns false. A null or empty list returns false. goods_type must be non-null once the
        // list has entries.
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
     * 退货组合商品数量改变回调
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(SalesDocumentsBean.GroupGoodsModel model, GoodsGroupListModel.SubmitBean submitBean, int number);
    }

    /**
     * Receives the raw bundle row, its parsed bean and the new quantity.
     */
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
