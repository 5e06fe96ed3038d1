/*
 * Fills and clears the five view fields of a GroupGoodsDetailListViewHolder. The constructor
 * resolves each id under the source view, casts it to ImageView or TextView, and keeps the holder
 * so unbind can null the same fields later. A second unbind on one instance throws.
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

public class GroupGoodsDetailListViewHolder_ViewBinding implements Unbinder {
  private GroupGoodsDetailListViewHolder target;

  @UiThread
  public GroupGoodsDetailListViewHolder_ViewBinding(GroupGoodsDetailListViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes ButterKnife throw here, and the message
    // names the field from the quoted description.
    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.itemGoodsListTvRecipe = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_recipe, "field 'itemGoodsListTvRecipe'", TextView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemGoodsListTvMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_money, "field 'itemGoodsListTvMoney'", TextView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGoodsDetailListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails at the null check
    // above instead of clearing the fields again.
    this.target = null;

    target.itemGoodsListIv = null;
    target.itemGoodsListTvRecipe = null;
    target.itemGoodsListTvName = null;
    target.itemGoodsListTvMoney = null;
    target.itemGoodsListTvDiscountedMoney = null;
  }
}
