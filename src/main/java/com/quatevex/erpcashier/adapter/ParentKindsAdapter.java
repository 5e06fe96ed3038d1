/*
 * Shows a goods category list that mixes top-level categories (parent_id "0") and sub-categories
 * in one flat RecyclerView, each kind with its own layout. The string cat_id holds the id of the
 * current category, and rows compare their id with it to choose the highlight colour, the arrow
 * icon or the left bar. A tap writes the row's id into cat_id and tells the listener through the
 * parent or child callback. The tap does not redraw the list itself, so the new highlight appears
 * only after a rebind or setData.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewHolder.GoodsCategaryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ParentKindsAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps its own list; the constructors and setData copy items in, so later changes
     * to the caller's list are not seen.
     */
    private List<GoodsCategoryModel.DataBean> mDataBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Id of the current category; rows call equals on it, so it must not be null when they bind.
     */
    private String cat_id;
    private static final int TYPE_SECOND = 0;
    private static final int TYPE_NORMAL = 1;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Both constructors copy the list items and set the starting category id.
     */
    public ParentKindsAdapter(Context mContext, List<GoodsCategoryModel.DataBean> list, String cat_id) {
        this.mContext = mContext;
        this.mDataBeans.addAll(list);
        this.cat_id = cat_id;
    }
    public ParentKindsAdapter(String cat_id, List<GoodsCategoryModel.DataBean> list) {
        this.cat_id = cat_id;
        this.mDataBeans.addAll(list);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        /**
         * 选中的父数据
         *
         * @param model
         */
        void onSelectedParentChange(GoodsCategoryModel.DataBean model, int position);

        /**
         * 选中的子数据
         *
         * @param model
         */
        void onSelectedChildChange(GoodsCategoryModel.DataBean model, int position);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final GoodsCategaryViewHolder vh = (GoodsCategaryViewHolder) holder;
        final GoodsCategoryModel.DataBean model = mDataBeans.get(position);
        // On a top-level row the arrow points down for the current category and up for the others,
        // while the selected state comes from the model's own selected flag rather than from
        // cat_id.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final boolean select = cat_id.equals(model.id);
            vh.itemGoodsCategoryTvName.setSelected(model.selected);
            vh.itemGoodsCategoryTvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    Utils.getDrawable(select ? R.mipmap.down : R.mipmap.up), null);
            vh.itemGoodsCategoryTvName.setTextColor(select ? Utils.getColor(R.color.text_blue) : Utils.getColor(R.color.text_gray));
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is recorded before the listener is notified, so the next bind
                    // highlights this row.
                    cat_id = model.id;
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedParentChange(model,position);
                    }
                }
            });
        } else {
            // On a sub-category row, the left bar, the selected state and the blue text all follow
            // the cat_id match.
            vh.itemGoodsCategoryViewLineLeft.setVisibility(cat_id.equals(model.id) ? View.VISIBLE : View.GONE);
            vh.itemGoodsCategoryTvName.setSelected(cat_id.equals(model.id));
            vh.itemGoodsCategoryTvName.setTextColor(cat_id.equals(model.id) ? Utils.getColor(R.color.text_blue) : Utils.getColor(R.color.text_gray));
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cat_id = model.id;
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChildChange(model,position);
                    }
                }
            });
        }
        vh.itemGoodsCategoryTvName.setText(model.name);
    }


    @Override
    public int getItemViewType(int position) {
        // parent_id "0" marks a top-level category and any other value marks a sub-category; a
        // null parent_id throws NullPointerException.
        if (mDataBeans.get(position).parent_id.equals("0")) {
            return TYPE_NORMAL;
        } else {
            return TYPE_SECOND;
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so each kind gets its own layout but the same
        // holder class.
        if (viewType == TYPE_NORMAL) {
            return new GoodsCategaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_second, parent, false);
        return new GoodsCategaryViewHolder(view);
    }

    /**
     * Replaces all rows and redraws; cat_id is kept, so the current category stays highlighted if
     * its id is still present.
     */
    public void setData(List<GoodsCategoryModel.DataBean> list) {
        mDataBeans.clear();
        mDataBeans.addAll(list);
        notifyDataSetChanged();
    }
}
