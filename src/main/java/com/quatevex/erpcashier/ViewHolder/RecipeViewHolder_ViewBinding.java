/*
 * Binds and unbinds the five view fields of a RecipeViewHolder. Each id is looked up under the row
 * view and type-checked before it is assigned. unbind() clears the stored holder first and then
 * nulls the fields, so it works once and throws after that.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class RecipeViewHolder_ViewBinding implements Unbinder {
  private RecipeViewHolder target;

  @UiThread
  public RecipeViewHolder_ViewBinding(RecipeViewHolder target, View source) {
    this.target = target;

    // The field itemRecipeNum maps to the id item_recipe_number, so renaming either one means
    // keeping the other in step.
    target.itemRecipeNum = Utils.findRequiredViewAsType(source, R.id.item_recipe_number, "field 'itemRecipeNum'", TextView.class);
    target.itemRecipeName = Utils.findRequiredViewAsType(source, R.id.item_recipe_name, "field 'itemRecipeName'", TextView.class);
    target.itemRecipeCropName = Utils.findRequiredViewAsType(source, R.id.item_recipe_crop_name, "field 'itemRecipeCropName'", TextView.class);
    target.itemRecipeDiseases = Utils.findRequiredViewAsType(source, R.id.item_recipe_diseases, "field 'itemRecipeDiseases'", TextView.class);
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'itemArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeViewHolder target = this.target;
    // Throws on a second call because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecipeNum = null;
    target.itemRecipeName = null;
    target.itemRecipeCropName = null;
    target.itemRecipeDiseases = null;
    target.itemArrow = null;
  }
}
