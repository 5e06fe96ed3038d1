/*
 * Fills the eight view fields of a PrivateDeptSheetViewHolder and later clears them. The
 * constructor looks up each id under the given row view, checks the view's type and assigns it to
 * the holder. unbind() releases the holder and nulls every field it set. A layout for this holder
 * needs every ReceiptPaymentDocViewHolder id plus constrint.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class PrivateDeptSheetViewHolder_ViewBinding implements Unbinder {
  private PrivateDeptSheetViewHolder target;

  @UiThread
  public PrivateDeptSheetViewHolder_ViewBinding(PrivateDeptSheetViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or its view is
    // not the given class. The quoted text names the field in that error, so a layout change fails
    // at bind time rather than on first use.
    target.danju_number = Utils.findRequiredViewAsType(source, R.id.danju_number, "field 'danju_number'", TextView.class);
    target.danju_date = Utils.findRequiredViewAsType(source, R.id.danju_date, "field 'danju_date'", TextView.class);
    target.dept_money = Utils.findRequiredViewAsType(source, R.id.dept_money, "field 'dept_money'", TextView.class);
    target.collection_money = Utils.findRequiredViewAsType(source, R.id.collection_money, "field 'collection_money'", TextView.class);
    target.surplus_money = Utils.findRequiredViewAsType(source, R.id.surplus_money, "field 'surplus_money'", TextView.class);
    target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
    target.icon_pic = Utils.findRequiredViewAsType(source, R.id.icon_pic, "field 'icon_pic'", ImageView.class);
    target.constrint = Utils.findRequiredViewAsType(source, R.id.constrint, "field 'constrint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateDeptSheetViewHolder target = this.target;
    // A second unbind() ends here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danju_number = null;
    target.danju_date = null;
    target.dept_money = null;
    target.collection_money = null;
    target.surplus_money = null;
    target.sale_money = null;
    target.icon_pic = null;
    target.constrint = null;
  }
}
