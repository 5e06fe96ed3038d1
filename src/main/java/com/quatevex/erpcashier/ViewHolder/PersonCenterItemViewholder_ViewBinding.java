/*
 * Binds a PersonCenterItemViewholder's name text and icon image from the row by id and clears them
 * again. Both lookups need the id and the type to match, or the constructor throws. unbind works
 * once and throws on a repeat, because the stored holder is already null.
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

public class PersonCenterItemViewholder_ViewBinding implements Unbinder {
  private PersonCenterItemViewholder target;

  @UiThread
  public PersonCenterItemViewholder_ViewBinding(PersonCenterItemViewholder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterItemViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
  }
}
