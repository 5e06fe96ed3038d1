/*
 * Assigns the five TextView fields of a PurchaseGoodsViewHolder and clears them again, resolving
 * each by id under the row view passed to the constructor. unbind() can run only once: it forgets
 * the holder and nulls the fields, and any later call throws.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class PurchaseGoodsViewHolder_ViewBinding implements Unbinder {
  private PurchaseGoodsViewHolder target;

  @UiThread
  public PurchaseGoodsViewHolder_ViewBinding(PurchaseGoodsViewHolder target, View source) {
    this.target = target;

    // The quoted text is used only in the error thrown when this id is absent or its view is not a
    // TextView.
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'itemGoodsUnit'", TextView.class);
    target.itemGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'itemGoodsNum'", TextView.class);
    target.itemGoodsSn = Utils.findRequiredViewAsType(source, R.id.tv_goods_sn, "field 'itemGoodsSn'", TextView.class);
    target.itemGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'itemGoodsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above trip on any later call.
    this.target = null;

    target.itemGoodsName = null;
    target.itemGoodsUnit = null;
    target.itemGoodsNum = null;
    target.itemGoodsSn = null;
    target.itemGoodsAmount = null;
  }
}
