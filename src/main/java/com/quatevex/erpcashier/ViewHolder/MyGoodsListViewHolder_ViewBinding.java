/*
 * Resolves the ten child views of a goods row into a MyGoodsListViewHolder and later clears them.
 * The constructor and unbind form a one-time pair over the same target. The constructor stores the
 * holder and assigns each field by id with a type check. unbind nulls the stored holder and then
 * every field it set, in the same order.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.AddReduceView;

public class MyGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind, and its null state is what makes a
   * second unbind fail.
   */
  private MyGoodsListViewHolder target;

  @UiThread
  public MyGoodsListViewHolder_ViewBinding(MyGoodsListViewHolder target, View source) {
    this.target = target;

    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.item_goods_list_empty = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty, "field 'item_goods_list_empty'", RelativeLayout.class);
    target.item_goods_list_empty_iv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty_iv, "field 'item_goods_list_empty_iv'", ImageView.class);
    target.itemGoodsListTvRecipe = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_recipe, "field 'itemGoodsListTvRecipe'", TextView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemGoodsListTvMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_money, "field 'itemGoodsListTvMoney'", TextView.class);
    // The quantity control is looked up as AddReduceView. A row whose view at this id is of a
    // different class fails here rather than at first use.
    target.itemGoodsListAddreduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemGoodsListAddreduceView'", AddReduceView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
    target.green_Resources = Utils.findRequiredViewAsType(source, R.id.green_resources, "field 'green_Resources'", ImageView.class);
    target.greenFood = Utils.findRequiredViewAsType(source, R.id.green_food, "field 'greenFood'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsListViewHolder target = this.target;
    // Throwing rather than returning makes a double unbind visible, since the fields were already
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsListIv = null;
    target.item_goods_list_empty = null;
    target.item_goods_list_empty_iv = null;
    target.itemGoodsListTvRecipe = null;
    target.itemGoodsListTvName = null;
    target.itemGoodsListTvMoney = null;
    target.itemGoodsListAddreduceView = null;
    target.itemGoodsListTvDiscountedMoney = null;
    target.green_Resources = null;
    target.greenFood = null;
  }
}
