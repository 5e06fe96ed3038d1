/*
 * Assigns the three text fields of a SelectPaySupplierHolder from views found by id in the source
 * view, and unbind nulls them again. A binding can be released once; the target field doubles as
 * the "still bound" flag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class SelectPaySupplierHolder_ViewBinding implements Unbinder {
  private SelectPaySupplierHolder target;

  @UiThread
  public SelectPaySupplierHolder_ViewBinding(SelectPaySupplierHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, naming the field in the message.
    target.supplier_sn = Utils.findRequiredViewAsType(source, R.id.supplier_sn, "field 'supplier_sn'", TextView.class);
    target.supplier_name = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplier_name'", TextView.class);
    target.danwei_money = Utils.findRequiredViewAsType(source, R.id.danwei_money, "field 'danwei_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaySupplierHolder target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplier_sn = null;
    target.supplier_name = null;
    target.danwei_money = null;
  }
}
