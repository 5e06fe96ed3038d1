/*
 * Shows a two-level category list in one RecyclerView. Rows whose parent_id is "0" are top level:
 * they use one layout and show an up or down arrow. Other rows are child rows: they use a second
 * layout and are highlighted when their index equals the one stored by setSelect. Taps go to the
 * onClickListener inherited from BaseAdapter, and each row carries its view type and position as
 * tags so the handler can tell which row was tapped.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewHolder.GoodsCategaryViewHolder;

/**
 * @description:商品分类
 */
public class GoodsCategoryAdapter extends BaseAdapter {
    /**
     * Index of the highlighted child row. It starts at 0, so a child row at position 0 shows as
     * selected before setSelect is ever called.
     */
    private int selectPosition;
    /**
     * TYPE_NORMAL marks top-level rows and TYPE_SECOND marks child rows;
     * createContentListViewHolder uses the value to choose the layout.
     */
    private static final int TYPE_NORMAL=1;
    private static final int TYPE_SECOND=0;

    @Override
    protected  RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_NORMAL){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
            return new GoodsCategaryViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_second, parent, false);
            return new GoodsCategaryViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        GoodsCategoryModel.DataBean model = (GoodsCategoryModel.DataBean) getAdapterData().get(position);
        // Only an exact "0" makes a top-level row; any other value, including an empty string,
        // gives a child row.
        if (model.parent_id.equals("0")){
            return TYPE_NORMAL;
        }else {
            return TYPE_SECOND;
        }
    }
    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsCategaryViewHolder viewHolder = (GoodsCategaryViewHolder) holder;
        GoodsCategoryModel.DataBean model = (GoodsCategoryModel.DataBean) getAdapterData().get(position);
        int type=getItemViewType(position);
        if (type==TYPE_NORMAL){
            viewHolder.itemGoodsCategoryTvName.setSelected(model.selected);
            // The arrow shows down only when the row is both selected and expanding; every other
            // combination shows up.
            viewHolder.itemGoodsCategoryTvName.setCompoundDrawablesWithIntrinsicBounds(null,null,model.selected&&model.isExpanding?Utils.getDrawable(R.mipmap.down):Utils.getDrawable(R.mipmap.up),null);
        }else {
            // Child highlighting ignores model.selected and depends only on selectPosition, which
            // sets the left line, the text selection and the background together.
            viewHolder.itemGoodsCategoryViewLineLeft.setVisibility(position==selectPosition?View.VISIBLE:View.GONE);
            viewHolder.itemGoodsCategoryTvName.setSelected(position==selectPosition);
            viewHolder.clMain.setBackgroundColor(Utils.getColor(position==selectPosition?R.color.white:R.color.goods_cat_check_no));
        }
        viewHolder.itemGoodsCategoryTvName.setText(model.name);
        viewHolder.itemView.setOnClickListener(onClickListener);
        Utils.setViewTypeForTag(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        Utils.setPositionForTag(viewHolder.itemView,position);
    }

    /**
     * Rebinds every row so both the previously highlighted row and the new one are redrawn.
     */
    public void setSelect(int position) {
        selectPosition=position;
        notifyDataSetChanged();
    }
}
