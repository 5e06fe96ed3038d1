/*
 * Looks up the footer's noMoreTextView and loadingImageView in the given root view and stores them
 * on the FooterViewHolder. unbind clears both fields again. findRequiredViewAsType fails when a
 * view with the required id and type is missing. Each binding can be unbound once: a second unbind
 * throws because target is already null.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

/**
 * Binds the footer row: the no-more text and the loading spinner.
 */
public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  @UiThread
  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    target.noMoreTextView = Utils.findRequiredViewAsType(source, R.id.layout_footer_view_noMoreTextView, "field 'noMoreTextView'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMoreTextView = null;
    target.loadingImageView = null;
  }
}
