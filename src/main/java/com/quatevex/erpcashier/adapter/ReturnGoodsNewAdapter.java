/*
 * Shows the single goods of a sales document as return rows, each with a quantity stepper. Binding
 * loads the image by shop and sku_id and shows the price. It locks the stepper at 0 for items with
 * a positive return_num and otherwise caps it at buy_number. It also passes setIsChange true only
 * for users whose auth string contains "xgsl". The shop config decides reduce per goods_type, but
 * the isSacn flag set at construction overrides it, and it makes value changes, scan changes and
 * value taps show a toast and stop. Otherwise each event goes to the registered listener with the
 * GoodsBean, and scan and tap events also carry the row position.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AddReduceView;
import com.quatevex.erpcashier.ViewHolder.ReturnGoodsListViewHolder;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.oss.OssService;

public class ReturnGoodsNewAdapter extends BaseAdapter {

    /**
     * Used only to load item images.
     */
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. When true, no row's quantity can be changed.
     */
    private boolean isSacn;

    public ReturnGoodsNewAdapter(Context mContext, boolean isSacn) {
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
        final SalesDocumentsBean.GoodsBean model = (SalesDocumentsBean.GoodsBean) getAdapterData().get(position);
        //商品图片
        GlideUtils.loadGoodsImg(mContext, customViewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, "1"), false, GoodsUtils.getDefaultImg(model.cat_id));
        //商品名字
        customViewHolder.itemGoodsListTvName.setText(model.sku_name);
        customViewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
        //商品金额
        customViewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.price));
        // Any positive return_num locks the item at 0. getGoodsNum turns both count strings into
        // ints for these checks.
        if (GoodsUtils.getGoodsNum(model.return_num) > 0) {
            customViewHolder.itemGoodsListAddreduceView.setMax(0);
        } else {
            customViewHolder.itemGoodsListAddreduceView.setMax(GoodsUtils.getGoodsNum(model.buy_number));
        }
        // Hides the label that the same row layout shows as "组合" in the bundle adapter.
        customViewHolder.label.setVisibility(View.GONE);
        //商品数量
        customViewHolder.itemGoodsListAddreduceView.setValue(model.number);
        // Read from the ACache store under "shop_config_model" on every bind. It must be present,
        // because not_add_goods_type is read directly.
        ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication
                .getInstance()).getAsObject("shop_config_model");
        boolean reduce = setIsReduce(shopConfigModel.not_add_goods_type, model.goods_type);
        customViewHolder.itemGoodsListAddreduceView.setIsReduce(reduce);
        //商品最大值回调
        customViewHolder.itemGoodsListAddreduceView.setOnValueMaxListener(new AddReduceView.OnValueMaxListener() {
            @Override
            public void onValueMax(int max) {
                Utils.showRequiredToast("退货数量不可超过购买数量：" + model.buy_number);
            }
        });
        // Passes true only when the user's auth string contains "xgsl"; any other auth string
        // passes false.
        customViewHolder.itemGoodsListAddreduceView.setIsChange(UserInfoManager.getAuth().contains("xgsl"));
        customViewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public void onValueChange(int number) {
                // Refused in scan mode before number or the listener is touched, so the stored
                // quantity is unchanged.
                if (isSacn) {
                    ToastUtils.show("积分抵现订单不可修改数量");
                    return;
                }
                //商品数量
                model.number = number;
                // No null check here, so a listener must be set before quantities can change.
                onSelectedChangeListener.onSelectedChange(model, number);
            }

            @Override
            public void onRecallStatus() {

            }

            @Override
            public void onNoChange() {

            }

            @Override
            public void onScanChange(int num) {
                // In scan mode with a listener set, the scan is refused. Otherwise it is forwarded
                // with the row position.
                if (onSelectedChangeListener != null && isSacn) {
                    ToastUtils.show("积分抵现订单不可修改数量");
                    return;
                }
                onSelectedChangeListener.onScanChange(model, position, num);
            }

            @Override
            public boolean onCanChange() {
                return true;
            }

            @Override
            public void onIsForbid() {

            }
        });

        customViewHolder.itemGoodsListAddreduceView.setOnValueClickListener(new AddReduceView.OnValueClickListener() {
            @Override
            public void onValueClick(int min, int max) {
                // Taps on the value follow the same rule: refused in scan mode, otherwise passed
                // to the listener with the row position and the stepper's min and max.
                if (onSelectedChangeListener != null && isSacn) {
                    ToastUtils.show("积分抵现订单不可修改数量");
                    return;
                }
                onSelectedChangeListener.onValueClick(model, position, min, max);
            }
        });

        // Runs after the config-based setIsReduce, so in scan mode a bind always ends with reduce
        // set to true.
        if (isSacn) {
            customViewHolder.itemGoodsListAddreduceView.setIsReduce(true);
        }
    }

    /**
     * 判断商品类型是否在逗号分隔的类型列表中
     */
    public boolean setIsReduce(String not_add_goods_type, String goods_type) {
        // Exact, untrimmed match: with goods_type "3", the list "1,3" returns true and "1, 3"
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
     * 退货商品数量改变回调
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(SalesDocumentsBean.GoodsBean model, int number);

        void onScanChange(SalesDocumentsBean.GoodsBean goodsModel, int position, int itemNumber);

        void onValueClick(SalesDocumentsBean.GoodsBean model, int position, int min, int max);
    }

    /**
     * Receives quantity edits, scans and value taps for items being returned.
     */
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
