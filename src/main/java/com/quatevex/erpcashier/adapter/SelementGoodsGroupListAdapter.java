/*
 * Binds a RecyclerView list of group goods (GoodsGroupListModel.DataBean rows) for picking: each
 * row gets an image loaded through GlideUtils, a red label, the coloured name, the group price and
 * an AddReduceView quantity stepper. The list given to setSelectedGoodsList is the source of each
 * row's selectedNum, which is copied onto the row model at bind time, so it must be set before the
 * adapter is refreshed. Stepper, row and image events go to optional listeners set through the
 * setters. Every forward checks for null first, so any listener may be left unset.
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
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AddReduceView;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.GroupGoodsListViewHolder;
import com.quatevex.erpcashier.oss.OssService;

import java.util.List;

public class SelementGoodsGroupListAdapter extends BaseAdapter {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference and read only in BindViewContentListViewHolder; matching uses
     * List.contains and indexOf, so whatever equals() DataBean defines decides which selected
     * entry belongs to a row.
     */
    private List<GoodsGroupListModel.DataBean> selectedGoodsList;
    private OnSelectedChangeListener onSelectedChangeListener;
    private OnAddGoodsListener onAddGoodsListener;
    private GoodsImgClickListener onGoodsImgClickListener;
    /**
     * Used for the Glide load and for colour lookups inside the load callbacks, so it must stay
     * valid while images are still loading.
     */
    private Context context;

    public void setOnGoodsImgClickListener(GoodsImgClickListener onGoodsImgClickListener) {
        this.onGoodsImgClickListener = onGoodsImgClickListener;
    }

    public SelementGoodsGroupListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Stores the reference without copying and without refreshing; visible rows show the new
     * counts only after the adapter is notified.
     */
    public void setSelectedGoodsList(List<GoodsGroupListModel.DataBean> selectedGoodsList) {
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
     * Callbacks from the quantity stepper. canAdd's result is returned from the stepper's
     * onCanChange, so the host can take part in deciding whether a change goes through.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(GoodsGroupListModel.DataBean goodsBean, int selectedNum);
        void onScanChange(GoodsGroupListModel.DataBean goodsBean, int position, int selectedNum);
        void onValueClick(GoodsGroupListModel.DataBean goodsBean, int position, int oldNum, int newNum);
        boolean canAdd(GoodsGroupListModel.DataBean goodsBean, int position);
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {
        void OnItemClick(GoodsGroupListModel.DataBean model);
    }


    /**
     * Fired when the row image is tapped; position is the adapter position captured when the row
     * was bound.
     */
    public interface GoodsImgClickListener {

        void goodsImgClick(int position, GoodsGroupListModel.DataBean model);

    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        return new GroupGoodsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selement_goods_group_list, parent, false));

    }

    /**
     * Reads the row from getAdapterData() and casts it, so the adapter data must hold
     * GoodsGroupListModel.DataBean items. All listeners are rebuilt on each bind and capture the
     * model and position of that bind.
     */
    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupGoodsListViewHolder viewHolder = (GroupGoodsListViewHolder) holder;
        final GoodsGroupListModel.DataBean model = (GoodsGroupListModel.DataBean) getAdapterData().get(position);

        //图片
        GlideUtils.loadGoodsImg(context, viewHolder.itemGoodsListIv,
                OssService.getGoodsGroupImgUrl(
                        UserInfoManager.getShopId(),
                        model.goods_id),false, GoodsUtils.getDefaultGropuImg(), new RequestListener() {
                    // Returning false from both Glide callbacks lets Glide go on and put the image
                    // or error drawable into the view itself. Both callbacks set the same overlay
                    // icon and differ only in background colour.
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
        viewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
        viewHolder.label.setText("组合");

        // The empty first segment and the appended goods_name each get their own foreground
        // colour.
        RxTextTool.getBuilder("")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_red)).append(
                model.goods_name)
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.colorOne)).into(viewHolder.itemGoodsListTvName);

        //原价
        viewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);

        //组合价
        viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.group_goods_price));


        // Group rows never show the empty-stock overlay, so the Glide callbacks above only change
        // its content.
        viewHolder.item_goods_list_empty.setVisibility(View.GONE);




        // Restores the count from the matching selected entry, or resets it to 0. Example: an
        // equal entry with selectedNum 3 makes the stepper show 3. A reused model that is no
        // longer selected drops back to 0 instead of keeping an old count.
        if (null != selectedGoodsList && selectedGoodsList.size() > 0 && this.selectedGoodsList.contains(model)) {
            model.selectedNum = this.selectedGoodsList.get(this.selectedGoodsList.indexOf(model)).selectedNum;
        } else {
            model.selectedNum = 0;
        }
        //选择数量
        viewHolder.itemGoodsListAddreduceView.setValue(model.selectedNum);
        // Group rows always pass false here; the single-goods adapter takes this flag from the
        // shop config.
        viewHolder.itemGoodsListAddreduceView.setIsReduce(false);
        // Typing a quantity by hand is allowed only when the user's auth string contains "xgsl".
        // Otherwise the stepper reports onNoChange and the permission toast below is shown.
        viewHolder.itemGoodsListAddreduceView.setIsChange(UserInfoManager.getAuth().contains("xgsl"));
        viewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public boolean onCanChange() {
                // With no listener set, every change is allowed.
                return null == onSelectedChangeListener ? true : onSelectedChangeListener.canAdd(model, position);
            }

            @Override
            public void onValueChange(int value) {
                // The model is updated before the listener runs, so the listener already sees the
                // new count on the bean.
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
     * Returns true only when feature exactly equals one comma-separated entry of reduceStr.
     * Example: "2,5" with "5" gives true, and "25" gives false. The entries are not trimmed, so
     * "2, 5" does not match "5". A null or empty reduceStr gives false. A null feature with a
     * non-empty reduceStr throws NullPointerException.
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
