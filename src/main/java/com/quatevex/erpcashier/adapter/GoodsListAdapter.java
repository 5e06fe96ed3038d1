/*
 * Binds goods rows for the cashier's goods list. Each row shows the image, the name, the price,
 * badges, a stock label and an add/reduce quantity control for one item from getAdapterData().
 * Selected counts come from selectedGoodsList and the shop config is read from ACache on each
 * bind. Quantity events go out through OnSelectedChangeListener and add taps through
 * OnAddGoodsListener. Row and image taps have their own listeners. setVipState redraws every row,
 * but neither setSelectedGoodsList overload notifies, so the caller must refresh after calling it.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quatevex.erpcashier.Interface.OnAddGoodsListener;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AddReduceView;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.MyGoodsListViewHolder;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.oss.OssService;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <pre>
 *     description :商品页面
 * </pre>
 */

public class GoodsListAdapter extends BaseAdapter {

    private Context context;
    private boolean isVip;
    /**
     * Discount rate read in tenths: bind divides it by 10, so 8 means 80% of goods_price. It is
     * only used when a goods item has no member_price above 0.0001.
     */
    private double dicountNum;
    /**
     * Cart-side list. Bind copies selectedNum from the entry that contains/indexOf finds, so
     * matching depends on DataBean's equals.
     */
    private List<MainGoodsListModel.DataBean> selectedGoodsList;
    private OnItemClickListener mOnItemClickListener;
    private OnSelectedChangeListener onSelectedChangeListener;
    private GoodsImgClickListener onGoodsImgClickListener;//点击图片详情
    private OnAddGoodsListener onAddGoodsListener;//添加商品回调
    /**
     * When true, the row label shows recipeNum instead of the remaining stock.
     */
    private boolean recipe = false;//是否是原处方
    /**
     * Passed to GoodsUtils.getDefaultImg to choose the placeholder image for each category.
     */
    private boolean isDefult = false;//是否是默认图片

    /**
     * 方法描述：商品图片点击监听
     */
    public void setOnGoodsImgClickListener(GoodsImgClickListener onGoodsImgClickListener) {
        this.onGoodsImgClickListener = onGoodsImgClickListener;
    }

    public GoodsListAdapter(Context context, boolean isDefult) {
        this.context = context;
        this.isDefult = isDefult;
    }

    /**
     * 方法描述：设置会员
     */
    public void setVipState(boolean vip, double discountNum) {
        this.isVip = vip;
        this.dicountNum = discountNum;
        // Rebinds all rows so every visible price switches between the plain and member branches.
        notifyDataSetChanged();
    }

    /**
     * 方法描述：选择商品数据
     */
    public void setSelectedGoodsList(boolean recipe, List<MainGoodsListModel.DataBean> selectedGoodsList) {
        // Does not notify; rows only pick up the new counts or recipe label on their next bind.
        this.recipe = recipe;
        this.selectedGoodsList = selectedGoodsList;
    }

    public void setSelectedGoodsList(List<MainGoodsListModel.DataBean> selectedGoodsList) {
        this.selectedGoodsList = selectedGoodsList;
    }

    /**
     * 方法描述：列表点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        return new MyGoodsListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyGoodsListViewHolder viewHolder = (MyGoodsListViewHolder) holder;
        final MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) getAdapterData().get(position);

        // The image URL is built from the shop id, sku_id and ratio. Both callbacks return false,
        // so Glide still places the loaded or placeholder image itself. They only restyle the
        // empty-stock overlay: its background is transparent on failure and transparent_3 on
        // success.
        GlideUtils.loadGoodsImg(context, viewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, model.ratio), false, GoodsUtils.getDefaultImg(model.cat_id, isDefult), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                viewHolder.item_goods_list_empty_iv.setImageResource(R.mipmap.icon_goods_empty_faild);
                viewHolder.item_goods_list_empty.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                viewHolder.item_goods_list_empty_iv.setImageResource(R.mipmap.icon_goods_empty_faild);
                viewHolder.item_goods_list_empty.setBackgroundColor(context.getResources().getColor(R.color.transparent_3));
                return false;
            }
        });

        // Multi-unit goods append the ratio and main_name after two spaces: sku_name "Milk", ratio
        // "6", main_name "box" gives "Milk  6box". Without a main_name, only sku_name is shown.
        viewHolder.itemGoodsListTvName.setText(GoodsUtils.isMutil(model.ratio) ? model.sku_name + (RxTool.isEmpty(model.main_name) ? "" : "  " + model.ratio + model.main_name) : model.sku_name);
        // Only the value 1 shows a badge. Both branches set visibility because holders are
        // recycled between items.
        if (model.greenResources == 1) {
            viewHolder.green_Resources.setVisibility(View.VISIBLE);
        } else {
            viewHolder.green_Resources.setVisibility(View.GONE);
        }
        if (model.greenFood == 1) {
            viewHolder.greenFood.setVisibility(View.VISIBLE);
        } else {
            viewHolder.greenFood.setVisibility(View.GONE);
        }

        // Price precedence is changed price, then member price, then list price. The first two
        // strike through goods_price above the price actually charged.
        if (model.isChange) {//改价后的价格
            viewHolder.itemGoodsListTvMoney.setVisibility(View.VISIBLE);
            RxTextTool.getBuilder("").append("￥" + Utils.keepTwoDecimal(model.goods_price)).setStrikethrough().into(viewHolder.itemGoodsListTvMoney);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.changePrice));
        } else if (isVip) {
            viewHolder.itemGoodsListTvMoney.setVisibility(View.VISIBLE);
            // A member_price above 0.0001 wins. Otherwise the discount is applied, e.g. dicountNum
            // 8 and goods_price "25" give 0.8 × 25 = 20, formatted "20" and shown as ￥ with
            // keepTwoDecimal. Both parseDouble calls throw on text that is not a number.
            String memberPrice = Double.parseDouble(model.member_price) > 0.0001 ? model.member_price : new DecimalFormat("##.##").format(RxTool.mul(dicountNum / 10d, Double.parseDouble(model.goods_price)));
            RxTextTool.getBuilder("").append("￥" + Utils.keepTwoDecimal(model.goods_price)).setStrikethrough().into(viewHolder.itemGoodsListTvMoney);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(memberPrice));
        } else {
            viewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.goods_price));
        }

        ShopConfigModel.DataBean dataBean = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        // With no cached config or no is_ban_sale, "-1" is used, so the stock cap below is
        // skipped.
        String is_ban_sale = dataBean == null || Utils.isNull(dataBean.is_ban_sale) ? "-1" : dataBean.is_ban_sale;

        int goods_number = 0;
        if (model != null) {
            try {
                // Stock is floored, so "3.7" becomes 3 and "-2.5" becomes -3. Text that cannot be
                // parsed leaves 0.
                goods_number = new Double(Math.floor(Double.parseDouble(model.goods_number))).intValue();
            } catch (Exception e) {
            }
        }
        // With is_ban_sale "1", the quantity is capped at the stock, with negative stock capped at
        // 0. Reaching the cap shows an insufficient-stock toast.
        if ("1".equals(is_ban_sale)) {
            viewHolder.itemGoodsListAddreduceView.setMax(goods_number < 0 ? 0 : goods_number);
            viewHolder.itemGoodsListAddreduceView.setOnValueMaxListener(new AddReduceView.OnValueMaxListener() {
                @Override
                public void onValueMax(int maxValue) {
                    Utils.showRequiredToast("所选商品库存不足");
                }
            });
        }


        // The empty overlay depends only on stock ≤ 0, whatever the ban-sale setting.
        if (goods_number <= 0) {
            viewHolder.item_goods_list_empty.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_goods_list_empty.setVisibility(View.GONE);
        }
        // True when the item's goods_type appears in the config's not_add_goods_type list. It is
        // false when there is no config.
        boolean isReduce = dataBean != null && setIsReduce(dataBean.not_add_goods_type, model.goods_type);

        // Writes the cart count into the model, or 0 when the item is not in the cart, so a
        // recycled row never shows a stale count.
        if (selectedGoodsList != null && selectedGoodsList.size() > 0 && selectedGoodsList.contains(model)) {
            model.selectedNum = selectedGoodsList.get(selectedGoodsList.indexOf(model)).selectedNum;
        } else {
            model.selectedNum = 0;
        }
        if (recipe) {
            viewHolder.itemGoodsListTvRecipe.setText("原处方商品数量:" + model.recipeNum);
            viewHolder.itemGoodsListTvRecipe.setTextColor(Utils.getColor(R.color.colorThree));
            viewHolder.itemGoodsListTvRecipe.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemGoodsListTvRecipe.setText("剩余库存:" + model.goods_number);
            viewHolder.itemGoodsListTvRecipe.setTextColor(Utils.getColor(R.color.text_orange));
            viewHolder.itemGoodsListTvRecipe.setVisibility(View.VISIBLE);
        }
        viewHolder.itemGoodsListAddreduceView.setValue(model.selectedNum);
        viewHolder.itemGoodsListAddreduceView.setIsReduce(isReduce);
        viewHolder.itemGoodsListAddreduceView.setForbid("1".equals(model.is_forbid));
        viewHolder.itemGoodsListAddreduceView.setRecallStatus("2".equals(model.recall_status));
        // Manual quantity editing depends on the user's auth containing "xgsl". The onNoChange
        // callback below shows the no-permission toast.
        viewHolder.itemGoodsListAddreduceView.setIsChange(UserInfoManager.getAuth().contains("xgsl"));
        // Set again on every bind so the callbacks capture this row's model and position.
        viewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public boolean onCanChange() {
                // With no listener every change is allowed; otherwise canAdd decides for this
                // model and position.
                if (onSelectedChangeListener == null) {
                    return true;
                } else {
                    return onSelectedChangeListener.canAdd(model, position);
                }
            }

            @Override
            public void onValueChange(int value) {
                // The model is updated before the listener runs, so the listener sees the new
                // selectedNum.
                model.selectedNum = value;
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(model, value);
                }
            }

            @Override
            public void onNoChange() {
                Utils.showRequiredToast("当前账号无手动修改商品数量权限，请联系管理员后台配置");
            }

            @Override
            public void onRecallStatus() {
                Utils.showRequiredToast("本商品有召回批次警告信息,售卖时请注意批次信息");
            }

            @Override
            public void onIsForbid() {
                Utils.showRequiredToast("本商品已禁售");
            }

            @Override
            public void onScanChange(int number) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onScanChange(model, position, number);
                }
            }
        });

        viewHolder.itemGoodsListAddreduceView.setOnValueAddListener(new AddReduceView.OnValueAddListener() {
            @Override
            public void onValueAdd(View v) {
                if (onAddGoodsListener != null) {
                    onAddGoodsListener.onAddGoods(v);
                }
            }
        });


        viewHolder.itemGoodsListAddreduceView.setOnValueClickListener(new AddReduceView.OnValueClickListener() {
            @Override
            public void onValueClick(int bc_stage, int add_stage) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onValueClick(model, position, bc_stage, add_stage);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(model);
                }
            }
        });
        viewHolder.itemGoodsListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsImgClickListener != null) {
                    onGoodsImgClickListener.goodsImgClick(position, model);
                }
            }
        });
    }

    /**
     * 方法描述：商品类型是否在逗号分隔的类型列表中
     */
    public boolean setIsReduce(String notAddGoodsType, String goodsType) {
        boolean isReduce = false;
        if (!TextUtils.isEmpty(notAddGoodsType)) {
            String[] typeStr = notAddGoodsType.split(",");
            for (String value : typeStr) {
                if (goodsType.equals(value)) {
                    isReduce = true;
                    break;
                }
            }
        }
        return isReduce;
    }

    public interface OnItemClickListener {
        void OnItemClick(MainGoodsListModel.DataBean dataBean);
    }

    /**
     * canAdd is asked before each quantity change and onSelectedChange follows an accepted one.
     * onScanChange and onValueClick pass the row position through from the quantity view.
     */
    public interface OnSelectedChangeListener {
        boolean canAdd(MainGoodsListModel.DataBean dataBean, int position);

        void onSelectedChange(MainGoodsListModel.DataBean dataBean, int value);

        void onScanChange(MainGoodsListModel.DataBean dataBean, int position, int value);

        void onValueClick(MainGoodsListModel.DataBean dataBean, int position, int bc_stage, int add_stage);

    }

    public interface GoodsImgClickListener {
        void goodsImgClick(int position, MainGoodsListModel.DataBean dataBean);
    }

}
