/*
 * Fills the six view fields of an InventoryGoodsViewHolder from a source view and nulls them again
 * in unbind. The text view ids here use the tv_ prefix, unlike the item_ ids of the list holders,
 * so the layout passed in must carry these names.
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

public class InventoryGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind knows which holder to clear.
   */
  private InventoryGoodsViewHolder target;

  @UiThread
  public InventoryGoodsViewHolder_ViewBinding(InventoryGoodsViewHolder target, View source) {
    this.target = target;

    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemStoreReality = Utils.findRequiredViewAsType(source, R.id.tv_store_reality, "field 'itemStoreReality'", TextView.class);
    target.itemStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'itemStoreNum'", TextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'itemRemark'", TextView.class);
    // This is the last required lookup; reaching the end means all six fields are set and
    // non-null.
    target.itemInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'itemInventoryNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryGoodsViewHolder target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsListIv = null;
    target.itemGoodsName = null;
    target.itemStoreReality = null;
    target.itemStoreNum = null;
    target.itemRemark = null;
    target.itemInventoryNum = null;
  }
}
