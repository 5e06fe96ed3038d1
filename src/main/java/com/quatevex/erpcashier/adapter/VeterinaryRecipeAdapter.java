/*
 * Renders veterinary prescription records from BaseAdapter's data, one
 * VeterinaryRecipeModel.DataBean per row. Each row shows four labelled text fields and passes the
 * bound bean to an optional listener when tapped.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.RecipeViewHolder;

public class VeterinaryRecipeAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipe, parent, false);
        return new RecipeViewHolder(inflate);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeViewHolder viewholder = (RecipeViewHolder) holder;
        // Every element is cast directly with no instanceof check, so the list given to
        // BaseAdapter must hold only VeterinaryRecipeModel.DataBean items or binding throws
        // ClassCastException.
        final VeterinaryRecipeModel.DataBean model = (VeterinaryRecipeModel.DataBean) getAdapterData().get(position);

        // Each line is a fixed Chinese label concatenated with the raw field, so a null field
        // shows as the text "null".
        viewholder.itemRecipeNum.setText("处方编号："+model.chufang_sn);
        viewholder.itemRecipeCropName.setText("动物名称："+model.name);
        viewholder.itemRecipeName.setText("处方名称："+model.chufang_name);
        viewholder.itemRecipeDiseases.setText("症        状："+model.zhengduan);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                    // The listener gets the bean bound at that row and does nothing if none is
                    // set.
                    onSelectedChangeListener.onSelectedChange(model);
                }

            }
        });
    }

    private OnSelectedChangeListener onSelectedChangeListener;
    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(VeterinaryRecipeModel.DataBean recipeBean);
    }
}
