/*
 * Wires eight child views of one goods row into the matching public fields of a
 * GoodsListViewHolder, and later releases them. The constructor looks up each id under the given
 * root view and casts it to the field's type. unbind hands the views back by nulling those same
 * fields. The constructor must run before any field is read, and each binding instance can be
 * unbound only once.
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

public class GoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private GoodsListViewHolder target;

  @UiThread
  public GoodsListViewHolder_ViewBinding(GoodsListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view has another type,
    // ButterKnife throws with a message naming the quoted field. Fields assigned before the
    // failing line stay set, and later fields stay untouched.
    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.item_goods_list_empty = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty, "field 'item_goods_list_empty'", RelativeLayout.class);
    target.item_goods_list_empty_iv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty_iv, "field 'item_goods_list_empty_iv'", ImageView.class);
    target.itemGoodsListTvRecipe = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_recipe, "field 'itemGoodsListTvRecipe'", TextView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemGoodsListTvMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_money, "field 'itemGoodsListTvMoney'", TextView.class);
    target.itemGoodsListAddreduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemGoodsListAddreduceView'", AddReduceView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListViewHolder target = this.target;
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
  }
}
