/*
 * Resolves the seven view fields of an InventoryGoodsListViewHolder from a row view and clears
 * them on unbind. Two ImageViews, three TextViews, a CheckBox and a QuantityControlView are each
 * looked up by id and cast. unbind clears the holder reference kept here, and a missing reference
 * is how a repeated unbind is rejected.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.QuantityControlView;

public class InventoryGoodsListViewHolder_ViewBinding implements Unbinder {
  private InventoryGoodsListViewHolder target;

  @UiThread
  public InventoryGoodsListViewHolder_ViewBinding(InventoryGoodsListViewHolder target,
      View source) {
    this.target = target;

    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.itemInventory = Utils.findRequiredViewAsType(source, R.id.item_inventory, "field 'itemInventory'", ImageView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemStoreNum = Utils.findRequiredViewAsType(source, R.id.item_store_num, "field 'itemStoreNum'", TextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", TextView.class);
    // If the layout's cb_check is any widget other than a CheckBox, the cast fails with an
    // exception naming field 'cb_check'.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.itemAddReduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemAddReduceView'", QuantityControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields after this means the holder can outlive the row views without keeping
    // them reachable through these fields.
    this.target = null;

    target.itemGoodsListIv = null;
    target.itemInventory = null;
    target.itemGoodsListTvName = null;
    target.itemStoreNum = null;
    target.itemRemark = null;
    target.cb_check = null;
    target.itemAddReduceView = null;
  }
}
