/*
 * Fills and clears the view fields of a SalesDocumentsViewHolder. The constructor looks up each
 * view by id inside the source view and assigns it to the matching public field. unbind later
 * nulls those fields and drops the target, so a binding can be released only once.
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

public class SalesDocumentsViewHolder_ViewBinding implements Unbinder {
  private SalesDocumentsViewHolder target;

  @UiThread
  public SalesDocumentsViewHolder_ViewBinding(SalesDocumentsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_sales_documents_tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_sales_documents_tv_time, "field 'tvTime'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.item_sales_documents_iv_return, "field 'ivReturn'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.item_sales_documents_tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDocumentsViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above trips on any later call even
    // though this one goes on to null the views.
    this.target = null;

    target.tvNumber = null;
    target.tvTime = null;
    target.ivReturn = null;
    target.tvReturn = null;
  }
}
