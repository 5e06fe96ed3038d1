/*
 * Binds and releases the nine view fields of a GroupGoodsListViewHolder. The constructor finds
 * each id under the source view, casts it to the declared type, and resolves the LabelView last.
 * unbind nulls all nine fields in the holder and drops its own reference, so each binding instance
 * can be unbound just once.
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

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.AddReduceView;

public class GroupGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind depends on this.
   */
  private GroupGoodsListViewHolder target;

  @UiThread
  public GroupGoodsListViewHolder_ViewBinding(GroupGoodsListViewHolder target, View source) {
    this.target = target;

    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    // The item_goods_list_empty layout and its image are required lookups too, so every layout
    // bound through this holder must contain both ids.
    target.item_goods_list_empty = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty, "field 'item_goods_list_empty'", RelativeLayout.class);
    target.item_goods_list_empty_iv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty_iv, "field 'item_goods_list_empty_iv'", ImageView.class);
    target.itemGoodsListTvRecipe = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_recipe, "field 'itemGoodsListTvRecipe'", TextView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemGoodsListTvMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_money, "field 'itemGoodsListTvMoney'", TextView.class);
    target.itemGoodsListAddreduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemGoodsListAddreduceView'", AddReduceView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
    // The label is resolved last, which differs from the holder's field order. This order decides
    // which fields are already set if a lookup fails partway.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGoodsListViewHolder target = this.target;
    // Throws on a second call instead of silently clearing a holder that was already released.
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
    target.label = null;
  }
}
