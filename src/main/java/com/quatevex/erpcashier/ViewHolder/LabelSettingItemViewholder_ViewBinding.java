/*
 * Binds the name TextView and the SwitchCompat of a LabelSettingItemViewholder from a source view,
 * and nulls both in unbind, which may run only once per instance.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class LabelSettingItemViewholder_ViewBinding implements Unbinder {
  private LabelSettingItemViewholder target;

  @UiThread
  public LabelSettingItemViewholder_ViewBinding(LabelSettingItemViewholder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The mSwitch id must name a SwitchCompat in the layout; any other type makes this cast fail
    // with an exception naming the field.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelSettingItemViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.mSwitch = null;
  }
}
