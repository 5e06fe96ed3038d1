/*
 * Holds four TextViews and an arrow ImageView for one recipe row, for a RecyclerView adapter. The
 * constructor has RecipeViewHolder_ViewBinding assign every @BindView field, then tags the row
 * view with this holder so that getTag() on the view returns it.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class RecipeViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_recipe_number)
    public TextView itemRecipeNum;
    @BindView(R.id.item_recipe_name)
    public TextView itemRecipeName;
    @BindView(R.id.item_recipe_crop_name)
    public TextView itemRecipeCropName;
    @BindView(R.id.item_recipe_diseases)
    public TextView itemRecipeDiseases;
    @BindView(R.id.item_arrow)
    public ImageView itemArrow;


    public RecipeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
