/*
 * Shows prescription records (RecipeResponseModel.DataBean), one per row, with prescription
 * number, crop name, prescription name and pests or diseases. A tapped row's record is reported to
 * the listener set through setOnSelectedChangeListener. Rows are built and bound through the
 * content hooks this class overrides from BaseAdapter.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.RecipeViewHolder;

public class RecipeAdapter extends BaseAdapter {
    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe, parent, false);
        return new RecipeViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
        // The data list must hold only RecipeResponseModel.DataBean, or this cast throws
        // ClassCastException.
        final RecipeResponseModel.DataBean model = (RecipeResponseModel.DataBean) getAdapterData().get(position);
        recipeViewHolder.itemRecipeNum.setText("处方编号：" + model.chufang_sn);
        recipeViewHolder.itemRecipeCropName.setText("作物名称：" + model.goods_name);
        recipeViewHolder.itemRecipeName.setText("处方名称：" + model.chufang_name);
        recipeViewHolder.itemRecipeDiseases.setText("病虫害：" + model.bch);
        // The record is captured on each bind, so a recycled row reports the record it currently
        // shows; with no listener set, taps are ignored.
        recipeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChange(model);
                }
            }
        });
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(RecipeResponseModel.DataBean dataBean);
    }
}
