/*
 * Butter Knife binder for BaseCommonActivity. It looks up statusBarView in the window's decor
 * view, or in a given source view, and may be null when the layout lacks that view. unbind()
 * clears the field once and throws if it is called again.
 */
package com.quatevex.erpcashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class BaseCommonActivity_ViewBinding implements Unbinder {
  private BaseCommonActivity target;

  @UiThread
  public BaseCommonActivity_ViewBinding(BaseCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCommonActivity_ViewBinding(BaseCommonActivity target, View source) {
    this.target = target;

    target.statusBarView = source.findViewById(R.id.statusBarView);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
  }
}
