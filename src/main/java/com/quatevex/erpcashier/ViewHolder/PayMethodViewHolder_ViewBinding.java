/*
 * Assigns and clears the three views of a PayMethodViewHolder. The constructor looks each id up
 * under source, checks its class and writes the holder's field. unbind is allowed once, and it
 * releases the holder and then nulls those fields.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class PayMethodViewHolder_ViewBinding implements Unbinder {
  private PayMethodViewHolder target;

  @UiThread
  public PayMethodViewHolder_ViewBinding(PayMethodViewHolder target, View source) {
    this.target = target;

    target.itemPayMethodIv = Utils.findRequiredViewAsType(source, R.id.item_pay_method_iv, "field 'itemPayMethodIv'", ImageView.class);
    target.itemPayMethodTv = Utils.findRequiredViewAsType(source, R.id.item_pay_method_tv, "field 'itemPayMethodTv'", TextView.class);
    // The field named layout is resolved from item_pay_method_layout and must be a LinearLayout
    // there, or the constructor throws before finishing.
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_pay_method_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPayMethodIv = null;
    target.itemPayMethodTv = null;
    target.layout = null;
  }
}
