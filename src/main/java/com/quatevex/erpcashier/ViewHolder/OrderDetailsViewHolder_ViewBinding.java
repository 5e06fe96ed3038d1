/*
 * Wires an OrderDetailsViewHolder to a detail row and unwires it. The constructor assigns six
 * fields by id with a type check, the last being a LabelView from the labelview library. unbind
 * may run only once per binding, nulling the holder reference and then those six fields.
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

public class OrderDetailsViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsViewHolder target;

  @UiThread
  public OrderDetailsViewHolder_ViewBinding(OrderDetailsViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_order_details_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_order_details_tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.item_order_details_tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_details_tv_num, "field 'tvNum'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.item_order_details_tv_refund_num, "field 'tvRefundNum'", TextView.class);
    // If the view at R.id.label is not a LabelView, the type check fails and binding stops with
    // only the five text fields set.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNum = null;
    target.tvRefundNum = null;
    target.label = null;
  }
}
