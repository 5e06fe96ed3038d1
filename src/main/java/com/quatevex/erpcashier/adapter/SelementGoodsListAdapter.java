/*
 * Binds a RecyclerView list of single goods (MainGoodsListModel.DataBean) for picking, in the same
 * row shape as the group-goods adapter, with stock, pricing and permission rules added. Each bind
 * picks the shown price: a changed price first, then a VIP price, then the plain price. It reads
 * the cached shop config to decide stock capping and whether the plus button is hidden for the
 * goods type. It then restores selectedNum from the selected list and shows either the
 * prescription count or the remaining stock, depending on the recipe flag. setVipState refreshes
 * the list at once, while the setSelectedGoodsList overloads only store state and need a later
 * refresh.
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
import com.quatevex.erpcashier.ViewHolder.GoodsListViewHolder;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.oss.OssService;

import java.text.DecimalFormat;
import java.util.List;

public class SelementGoodsListAdapter extends BaseAdapter {

    /**
     * isVip and dicountNum are always set together by setVipState. dicountNum is divided by 10
     * before use, so 8.5 becomes a factor of 0.85.
     */
    private boolean isVip;
    private double dicountNum;
    /**
     * Passed with cat_id to GoodsUtils.getDefaultImg to choose the placeholder image.
     */
    private boolean isDefult;

    private OnItemClickListener mOnItemClickListener;
    private List<MainGoodsListModel.DataBean> selectedGoodsList;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private GoodsImgClickListener onGoodsImgClickListener;
    /**
     * Set only by the two-argument setSelectedGoodsList; the one-argument overload leaves the
     * current value in place.
     */
    private boolean recipe;
    private Context context;

    public void setOnGoodsImgClickListener(GoodsImgClickListener onGoodsImgClickListener) {
        this.onGoodsImgClickListener = onGoodsImgClickListener;
    }

    public SelementGoodsListAdapter(Context context,boolean isDefult) {
        super();
        this.context = context;
        this.isDefult = isDefult;
    }

    /**
     * Calls notifyDataSetChanged so that every visible row redraws its price with the new VIP
     * state.
     */
    public void setVipState(boolean isVip, double dicountNum) {
        this.isVip = isVip;
        this.dicountNum = dicountNum;
        notifyDataSetChanged();

    }

    /**
     * Also switches the stock line between the prescription count (recipe true) and the remaining
     * stock.
     */
    public void setSelectedGoodsList(boolean recipe, List<MainGoodsListModel.DataBean> selectedGoodsList) {
        this.recipe = recipe;
        this.selectedGoodsList = selectedGoodsList;
    }


    public void setSelectedGoodsList(List<MainGoodsListModel.DataBean> selectedGoodsList) {
        this.selectedGoodsList = selectedGoodsList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }


    /**
     * Same stepper callbacks as in the group adapter. canAdd's result is returned from
     * onCanChange, with no listener meaning the change is allowed.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(MainGoodsListModel.DataBean goodsBean, int selectedNum);
        void onScanChange(MainGoodsListModel.DataBean goodsBean, int position, int selectedNum);
        void onValueClick(MainGoodsListModel.DataBean goodsBean, int position, int oldNum, int newNum);
        boolean canAdd(MainGoodsListModel.DataBean goodsBean, int position);
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {
        void OnItemClick(MainGoodsListModel.DataBean model);
    }


    public interface GoodsImgClickListener {

        void goodsImgClick(int position, MainGoodsListModel.DataBean model);

    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selement_goods_list, parent, false));

    }

    /**
     * Reads the model at position from getAdapterData() and casts it, so the data must hold
     * MainGoodsListModel.DataBean items. The listeners set below capture this model and position.
     */
    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsListViewHolder viewHolder = (GoodsListViewHolder) holder;
        final MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) getAdapterData().get(position);

        //图片
        GlideUtils.loadGoodsImg(context, viewHolder.itemGoodsListIv,
                OssService.getGoodsImgUrl(
                        UserInfoManager.getShopId(),
                        model.sku_id,
                        model.ratio), false, GoodsUtils.getDefaultImg(model.cat_id,isDefult), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {

                        viewHolder.item_goods_list_empty_iv.setImageResource(R.mipmap.icon_goods_empty_faild);
                        viewHolder.item_goods_list_empty.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o1, Target target, DataSource dataSource, boolean b) {

                        viewHolder.item_goods_list_empty_iv.setImageResource(R.mipmap.icon_goods_empty_faild);
                        viewHolder.item_goods_list_empty.setBackgroundColor(context.getResources().getColor(R.color.transparent_3));

                        return false;
                    }
                });


        //名称
        viewHolder.itemGoodsListTvName.setText(GoodsUtils.isMutil(model.ratio) ?
                        model.sku_name + (RxTool.isEmpty(model.main_name) ? "" : ("  " + model.ratio + model.main_name))
                        : model.sku_name);


        //原价
        if (model.isChange) {
            viewHolder.itemGoodsListTvMoney.setVisibility(View.VISIBLE);
            RxTextTool.getBuilder("")
                    .append("￥" + Utils.keepTwoDecimal( model.goods_price)).setStrikethrough()
                    .into(viewHolder.itemGoodsListTvMoney);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal( model.changePrice));
        } else if (isVip) {
            viewHolder.itemGoodsListTvMoney.setVisibility(View.VISIBLE);

            // A member_price above 0.0001 is used as is. Otherwise the price comes from dicountNum
            // / 10 and goods_price through RxTool.mul, formatted with "##.##", which keeps at most
            // two decimals and drops trailing zeros. Non-numeric or null price strings make
            // parseDouble throw here.
            String result = Double.parseDouble(model.member_price) > 0.0001
                    ? model.member_price
                    : new DecimalFormat("##.##").format(RxTool.mul(dicountNum / 10, Double.parseDouble(model.goods_price)));

            RxTextTool.getBuilder("")
                    .append("￥" + Utils.keepTwoDecimal( model.goods_price)).setStrikethrough()
                    .into(viewHolder.itemGoodsListTvMoney);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(result));
        } else {
            viewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
            viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal( model.goods_price));

        }


        // Read from ACache on every bind. If nothing is cached it is null, is_ban_sale stays "-1",
        // and a null type list is passed to setIsReduce.
        ShopConfigModel.DataBean configBean = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");


        String is_ban_sale = "-1";
        if (configBean != null && !Utils.isNull(configBean.is_ban_sale))
            is_ban_sale = configBean.is_ban_sale;

        // Stock is the floor of goods_number: "12.7" gives 12 and "-3.2" gives -4. A null or
        // non-numeric value throws inside the try and leaves sum at 0.
        int sum = 0;
        if (model != null) {
            try {
                Double ns = Math.floor(Double.parseDouble(model.goods_number));
                sum = ns.intValue();
            } catch (Exception e) {

            }
        }


        // Only when is_ban_sale is "1" is the stepper capped at the stock, with negatives clamped
        // to 0. Reaching the cap shows the stock-shortage toast.
        if ("1".equals(is_ban_sale)) {
            viewHolder.itemGoodsListAddreduceView.setMax(sum < 0 ? 0 : sum);
            viewHolder.itemGoodsListAddreduceView.setOnValueMaxListener(new AddReduceView.OnValueMaxListener() {
                @Override
                public void onValueMax(int value) {

                    Utils.showRequiredToast("所选商品库存不足");

                }


            });
        }


        // The empty overlay depends only on the floored stock, not on is_ban_sale. Example: "0.5"
        // floors to 0, so the overlay shows.
        if (sum <= 0) {
            viewHolder.item_goods_list_empty.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_goods_list_empty.setVisibility(View.GONE);
        }

        // True when the goods_type is listed in the config's comma-separated not_add_goods_type,
        // and the result goes to the stepper's setIsReduce.
        boolean isHidenPlus = setIsReduce(configBean != null ? configBean.not_add_goods_type : null, model.goods_type);


        // Copies the count from the equal entry in the selected list, or resets it to 0, so a
        // reused model does not keep an old count.
        if (null != selectedGoodsList && selectedGoodsList.size() > 0 && this.selectedGoodsList.contains(model)) {
            model.selectedNum = this.selectedGoodsList.get(this.selectedGoodsList.indexOf(model)).selectedNum;
        } else {
            model.selectedNum = 0;
        }

        //处方数量或剩余库存
        if(recipe){
            viewHolder.itemGoodsListTvRecipe.setText("原处方商品数量:" + model.recipeNum);
            viewHolder.itemGoodsListTvRecipe.setTextColor(Utils.getColor(R.color.colorThree));
            viewHolder.itemGoodsListTvRecipe.setVisibility(View.VISIBLE);
        }else{
            viewHolder.itemGoodsListTvRecipe.setText("剩余库存:" + model.goods_number);
            viewHolder.itemGoodsListTvRecipe.setTextColor(Utils.getColor(R.color.text_orange));
            viewHolder.itemGoodsListTvRecipe.setVisibility(View.VISIBLE);
        }

        //选择数量
        viewHolder.itemGoodsListAddreduceView.setValue(model.selectedNum);
        viewHolder.itemGoodsListAddreduceView.setIsReduce(isHidenPlus);
        // The forbidden flag ("1") and the recall flag ("2") are handed to the stepper, which
        // reports them through onIsForbid and onRecallStatus below.
        viewHolder.itemGoodsListAddreduceView.setForbid("1".equals(model.is_forbid));
        viewHolder.itemGoodsListAddreduceView.setRecallStatus("2".equals(model.recall_status));
        // Manual quantity entry needs "xgsl" in the user's auth string. Without it the stepper
        // calls onNoChange.
        viewHolder.itemGoodsListAddreduceView.setIsChange(UserInfoManager.getAuth().contains("xgsl"));
        viewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {


            @Override
            public boolean onCanChange() {
                return null == onSelectedChangeListener ? true : onSelectedChangeListener.canAdd(model, position);
            }

            @Override
            public void onValueChange(int value) {
                // The model is updated before the listener runs, so the listener sees the new
                // count on the bean.
                model.selectedNum = value;
                if (null != onSelectedChangeListener) {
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
            public void onScanChange(int value) {
                if (null != onSelectedChangeListener) {
                    onSelectedChangeListener.onScanChange(model, position, value);
                }
            }

        });
        viewHolder.itemGoodsListAddreduceView.setOnValueAddListener(new AddReduceView.OnValueAddListener() {

            @Override
            public void onValueAdd(View v) {

                //下面是重点,就是添加一个点击事件
                if (onAddGoodsListener != null) {
                    // Passes the tapped stepper view through unchanged.
                    onAddGoodsListener.onAddGoods(v);
                }
            }
        });
        viewHolder.itemGoodsListAddreduceView.setOnValueClickListener(new AddReduceView.OnValueClickListener() {
            @Override
            public void onValueClick(int oldnum, int newnum) {
                if (null != onSelectedChangeListener) {
                    onSelectedChangeListener.onValueClick(model, position, oldnum, newnum);
                }
            }
        });


        //条目点击
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.OnItemClick(model);
                }
            }
        });

        //图片点击事件
        viewHolder.itemGoodsListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onGoodsImgClickListener) {
                    onGoodsImgClickListener.goodsImgClick(position, model);
                }
            }
        });
    }

    /**
     * Same matching as in the group adapter: true only for an exact, untrimmed comma-separated
     * entry. Example: "1,3" with "3" gives true. A null or empty reduceStr gives false, which
     * covers a missing shop config.
     */
    public boolean setIsReduce(String reduceStr, String feature) {
        if (!TextUtils.isEmpty(reduceStr)) {
            String[] split = reduceStr.split(",");
            for (String aSplit : split) {
                if (feature.equals(aSplit)) {
                    return true;
                }
            }
        }

        return false;
    }


}
