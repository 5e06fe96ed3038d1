/*
 * Assigns the single text field of a SupplierViewholder from the source view, and unbind nulls it
 * again. A second unbind throws because the target is already gone.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class SupplierViewholder_ViewBinding implements Unbinder {
  private SupplierViewholder target;

  @UiThread
  public SupplierViewholder_ViewBinding(SupplierViewholder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.itemTextConten = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'itemTextConten'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextConten = null;
  }
}
