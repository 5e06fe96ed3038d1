/*
 * Resolves and clears the six view fields of an InventoryListViewHolder. The five text views are
 * looked up first and the LabelView last, each by id with a cast to its declared type. unbind
 * drops the stored holder, nulls the fields in the same order, and throws if called again.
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

/**
 * 盘点单
 */
public class InventoryListViewHolder_ViewBinding implements Unbinder {
  private InventoryListViewHolder target;

  @UiThread
  public InventoryListViewHolder_ViewBinding(InventoryListViewHolder target, View source) {
    this.target = target;

    // Field and id names differ here: itemPurchaseTime reads item_tv_time, so renaming either side
    // must keep this pair in step.
    target.itemPurchaseTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemPurchaseTime'", TextView.class);
    target.itemInventoryName = Utils.findRequiredViewAsType(source, R.id.item_tv_inventory_name, "field 'itemInventoryName'", TextView.class);
    target.itemInventoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_inventory_status, "field 'itemInventoryStatus'", TextView.class);
    target.itemInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'itemInventoryNum'", TextView.class);
    target.itemInventorySn = Utils.findRequiredViewAsType(source, R.id.item_tv_inventory_num, "field 'itemInventorySn'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryListViewHolder target = this.target;
    // A second call on this instance lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPurchaseTime = null;
    target.itemInventoryName = null;
    target.itemInventoryStatus = null;
    target.itemInventoryNum = null;
    target.itemInventorySn = null;
    target.label = null;
  }
}
