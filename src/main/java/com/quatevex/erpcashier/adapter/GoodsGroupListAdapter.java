/*
 * Shows goods groups as sellable rows, each with an add/reduce counter. Each bind loads the group
 * image, labels the row "组合" and shows the group price. It then restores the counter from the list
 * given to setSelectedGoodsList and writes that count back onto the row model. Counter events, row
 * taps and image taps go to the listeners set on the adapter, along with the bound row's model and
 * position. Any listener may be null, and without an OnSelectedChangeListener every counter change
 * is allowed.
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

public class GoodsGroupListAdapter extends BaseAdapter {
    private Context context;
    private GoodsImgClickListener onGoodsImgClickListener;
    private OnSelectedChangeListener onSelectedChangeListener;
    /**
     * Only the caller's list reference is stored, so changes the caller makes to it show on the
     * next bind. While it is null or empty, every row starts at 0.
     */
    private List<GoodsGroupListModel.DataBean> selectedGoodsList;
    private OnItemClickListener mOnItemClickListener;
    private OnAddGoodsListener onAddGoodsListener;

    public void setOnGoodsImgClickListener(GoodsImgClickListener onGoodsImgClickListener) {
        this.onGoodsImgClickListener = onGoodsImgClickListener;
    }

    public GoodsGroupListAdapter(Context context) {
        this.context = context;
    }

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

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_group_list, parent, false);
        return new GroupGoodsListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupGoodsListViewHolder viewHolder = (GroupGoodsListViewHolder) holder;
        GoodsGroupListModel.DataBean model = (GoodsGroupListModel.DataBean) getAdapterData().get(position);
        // Both callbacks set the same overlay icon and differ only in the overlay background:
        // transparent on failure, transparent_3 on success. Returning false leaves the image or
        // placeholder display to Glide.
        GlideUtils.loadGoodsImg(context, viewHolder.itemGoodsListIv, OssService.getGoodsGroupImgUrl(UserInfoManager.getShopId(), model.goods_id), false, GoodsUtils.getDefaultGropuImg(), new RequestListener() {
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
        viewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
        viewHolder.label.setText("组合");
        // The first red colour applies to the empty starting text, so the group name itself is
        // drawn in colorOne.
        RxTextTool.getBuilder("")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_red))
                .append(model.goods_name)
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.colorOne))
                .into(viewHolder.itemGoodsListTvName);
        // Groups show no original price, only the group price rounded to two decimals.
        viewHolder.itemGoodsListTvMoney.setVisibility(View.GONE);
        viewHolder.itemGoodsListTvDiscountedMoney.setText("￥" + Utils.keepTwoDecimal(model.group_goods_price));
        viewHolder.item_goods_list_empty.setVisibility(View.GONE);
        // restore the selected count from the already selected groups
        int selectedNum = 0;
        // The lookup uses contains and indexOf, so it relies on DataBean.equals. For example, if
        // the list holds this group with selectedNum 3, the counter shows 3; a group not in the
        // list gets 0.
        if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
            if (selectedGoodsList.contains(model))
                selectedNum = selectedGoodsList.get(selectedGoodsList.indexOf(model)).selectedNum;
        }
        // Writing the count back keeps the model in step with the counter, so a group dropped from
        // the selected list shows 0 again on rebind.
        model.selectedNum = selectedNum;
        viewHolder.itemGoodsListAddreduceView.setValue(selectedNum);
        viewHolder.itemGoodsListAddreduceView.setIsReduce(false);
        // Manual editing of the count is turned on only when the auth value from UserInfoManager
        // contains "xgsl".
        viewHolder.itemGoodsListAddreduceView.setIsChange(UserInfoManager.getAuth().contains("xgsl"));
        viewHolder.itemGoodsListAddreduceView.setOnValueChangeListene(new AddReduceView.OnValueChangeListener() {
            @Override
            public boolean onCanChange() {
                // With no listener set, every change is allowed; otherwise the listener decides
                // for this model and position.
                return onSelectedChangeListener == null || onSelectedChangeListener.canAdd(model, position);
            }

            @Override
            public void onValueChange(int value) {
                // The model is updated before the listener is called, so the listener sees the new
                // count on the model as well as in the value argument.
                model.selectedNum = value;
                if (onSelectedChangeListener != null)
                    onSelectedChangeListener.onSelectedChange(model, value);
            }

            // This callback and the next two only show a fixed toast: no permission to edit the
            // count, a recall-batch warning, or goods banned from sale.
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

            // Scan-driven changes are forwarded with the row position as well as the new value.
            @Override
            public void onScanChange(int value) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onScanChange(model, position, value);
                }
            }

        });
        // The add button forwards only the clicked view, not the model, to the add-goods listener.
        viewHolder.itemGoodsListAddreduceView.setOnValueAddListener(new AddReduceView.OnValueAddListener() {
            @Override
            public void onValueAdd(View v) {
                if (onAddGoodsListener != null) {
                    onAddGoodsListener.onAddGoods(v);
                }
            }
        });
        // Forwards the amount added and the previous count, together with the row's model and
        // position.
        viewHolder.itemGoodsListAddreduceView.setOnValueClickListener(new AddReduceView.OnValueClickListener() {
            @Override
            public void onValueClick(int addnum, int oldnum) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onValueClick(model, position, addnum, oldnum);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(model);
                }
            }
        });
        // Image taps go to their own listener, separate from taps on the whole row.
        viewHolder.itemGoodsListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsImgClickListener != null) {
                    onGoodsImgClickListener.goodsImgClick(position,model);
                }
            }
        });
    }

    /**
     * Returns true only when permission equals one of the comma-separated entries, and null or
     * empty input gives false. For example, "a,b" with "b" gives true, but with "ab" gives false.
     * Entries are not trimmed, so "a, b" does not match "b". When the list is non-empty,
     * permission must be non-null, since equals is called on it.
     */
    public boolean setIsReduce(String plusAndReducePermission, String permission) {
        if (!TextUtils.isEmpty(plusAndReducePermission)) {
            String strings[] = plusAndReducePermission.split(",");
            for (String s : strings) {
                if (permission.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives counter events for one group row: count changes, the permission check before a
     * change, scan-driven changes and clicks on the value.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(GoodsGroupListModel.DataBean model, int selectedNum);

        boolean canAdd(GoodsGroupListModel.DataBean model, int position);

        void onScanChange(GoodsGroupListModel.DataBean model, int position, int value);

        void onValueClick(GoodsGroupListModel.DataBean model, int position, int addnum, int oldnum);
    }

    public interface OnItemClickListener {
        void OnItemClick(GoodsGroupListModel.DataBean goodsModel);
    }

    public interface GoodsImgClickListener {
        void goodsImgClick(int position, GoodsGroupListModel.DataBean model);
    }

}
