/*
 * Fills and clears the seven view fields of a ReceiptPaymentDocViewHolder. The constructor
 * resolves each id under the row view, checks its type and assigns the result. unbind() may be
 * called only once; it drops the holder and then nulls each of those fields.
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

public class ReceiptPaymentDocViewHolder_ViewBinding implements Unbinder {
  private ReceiptPaymentDocViewHolder target;

  @UiThread
  public ReceiptPaymentDocViewHolder_ViewBinding(ReceiptPaymentDocViewHolder target, View source) {
    this.target = target;

    target.danju_number = Utils.findRequiredViewAsType(source, R.id.danju_number, "field 'danju_number'", TextView.class);
    target.danju_date = Utils.findRequiredViewAsType(source, R.id.danju_date, "field 'danju_date'", TextView.class);
    target.dept_money = Utils.findRequiredViewAsType(source, R.id.dept_money, "field 'dept_money'", TextView.class);
    target.collection_money = Utils.findRequiredViewAsType(source, R.id.collection_money, "field 'collection_money'", TextView.class);
    target.surplus_money = Utils.findRequiredViewAsType(source, R.id.surplus_money, "field 'surplus_money'", TextView.class);
    target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
    // Checked against ImageView, so any other view type at icon_pic makes binding throw.
    target.icon_pic = Utils.findRequiredViewAsType(source, R.id.icon_pic, "field 'icon_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPaymentDocViewHolder target = this.target;
    // A repeated unbind() fails fast here rather than clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the fields lets the holder outlive its row views without keeping them reachable.
    target.danju_number = null;
    target.danju_date = null;
    target.dept_money = null;
    target.collection_money = null;
    target.surplus_money = null;
    target.sale_money = null;
    target.icon_pic = null;
  }
}
