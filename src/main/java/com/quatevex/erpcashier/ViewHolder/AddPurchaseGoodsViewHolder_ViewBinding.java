/*
 * Fills and clears the fields of an AddPurchaseGoodsViewHolder: the constructor looks up each
 * TextView by id in the row view and assigns it to the holder, and unbind sets them all back to
 * null. ButterKnife.bind on the holder creates this binder, so the ids used here must match the
 * row layout.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddPurchaseGoodsViewHolder_ViewBinding implements Unbinder {
  private AddPurchaseGoodsViewHolder target;

  @UiThread
  public AddPurchaseGoodsViewHolder_ViewBinding(AddPurchaseGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not a TextView, so a layout mismatch fails at bind time.
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'itemGoodsUnit'", TextView.class);
    target.itemGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'itemGoodsNum'", TextView.class);
    target.itemGoodsSn = Utils.findRequiredViewAsType(source, R.id.tv_goods_sn, "field 'itemGoodsSn'", TextView.class);
    target.itemGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'itemGoodsAmount'", TextView.class);
    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'itemEdit'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'itemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPurchaseGoodsViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsName = null;
    target.itemGoodsUnit = null;
    target.itemGoodsNum = null;
    target.itemGoodsSn = null;
    target.itemGoodsAmount = null;
    target.itemEdit = null;
    target.itemDelete = null;
  }
}
