/*
 * Binds the inventory detail screen's view fields to views found under a given root, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor lets the base binding run first, then looks up each view by id with a
 * type check. unbind nulls this class's fields before handing over to the base unbind, so the
 * teardown runs in the opposite order to binding.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.MediumBoldTextView;

public class InventoryDetailActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Held from construction until unbind; a null value afterwards marks the bindings as cleared.
   */
  private InventoryDetailActivity target;

  @UiThread
  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target) {
    // The decor view is the top of the window's view tree, so every view in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target, View source) {
    // Base fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or the view is not of the given class.
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mTvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'mTvInventoryNum'", MediumBoldTextView.class);
    target.mTvInventorySn = Utils.findRequiredViewAsType(source, R.id.tv_inventory_sn, "field 'mTvInventorySn'", TextView.class);
    target.mTvInventoryName = Utils.findRequiredViewAsType(source, R.id.tv_inventory_name, "field 'mTvInventoryName'", TextView.class);
    target.mTvInventoryTime = Utils.findRequiredViewAsType(source, R.id.tv_inventory_time, "field 'mTvInventoryTime'", TextView.class);
    target.mTvInventoryProfit = Utils.findRequiredViewAsType(source, R.id.tv_inventory_profit, "field 'mTvInventoryProfit'", TextView.class);
    target.mTvInventoryLoss = Utils.findRequiredViewAsType(source, R.id.tv_inventory_loss, "field 'mTvInventoryLoss'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvInventoryRemark = Utils.findRequiredViewAsType(source, R.id.tv_inventory_remark, "field 'mTvInventoryRemark'", TextView.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.mGoodsList, "field 'mGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mTvInventoryNum = null;
    target.mTvInventorySn = null;
    target.mTvInventoryName = null;
    target.mTvInventoryTime = null;
    target.mTvInventoryProfit = null;
    target.mTvInventoryLoss = null;
    target.mTvGoodsNum = null;
    target.mTvInventoryRemark = null;
    target.mGoodsList = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
