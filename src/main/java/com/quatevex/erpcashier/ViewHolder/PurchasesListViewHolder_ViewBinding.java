/*
 * Connects and disconnects the seven view fields of a PurchasesListViewHolder. The constructor
 * finds each id under the row view, checks that it is a TextView or LabelView, and writes it into
 * the holder. unbind() drops the holder and resets the same seven fields to null, and it throws if
 * it has already run.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;

public class PurchasesListViewHolder_ViewBinding implements Unbinder {
  private PurchasesListViewHolder target;

  @UiThread
  public PurchasesListViewHolder_ViewBinding(PurchasesListViewHolder target, View source) {
    this.target = target;

    // These lookups run in a different order from the field declarations. Each one is independent,
    // so the order only decides which missing id is reported first.
    target.itemPurchaseTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemPurchaseTime'", TextView.class);
    target.itemPurchaseSupplierName = Utils.findRequiredViewAsType(source, R.id.item_tv_supplier_name, "field 'itemPurchaseSupplierName'", TextView.class);
    target.itemPurchaseGoodsName = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_name, "field 'itemPurchaseGoodsName'", TextView.class);
    target.itemPurchasePayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'itemPurchasePayStatus'", TextView.class);
    target.itemPurchasePayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'itemPurchasePayNum'", TextView.class);
    target.itemPurchasNum = Utils.findRequiredViewAsType(source, R.id.item_tv_purchase_num, "field 'itemPurchasNum'", TextView.class);
    // The found view must be a LabelView or a subclass of it for the type check to pass.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasesListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPurchaseTime = null;
    target.itemPurchaseSupplierName = null;
    target.itemPurchaseGoodsName = null;
    target.itemPurchasePayStatus = null;
    target.itemPurchasePayNum = null;
    target.itemPurchasNum = null;
    target.label = null;
  }
}
