/*
 * Fills BaseDataListFragment's three view fields from the inflated view in the constructor and
 * nulls them in unbind.
 */
package com.quatevex.erpcashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.View.BackToTopView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class BaseDataListFragment_ViewBinding implements Unbinder {
  private BaseDataListFragment target;

  @UiThread
  public BaseDataListFragment_ViewBinding(BaseDataListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    // Returns null when the id is absent, which the fragment's null checks on mPullLayout allow
    // for.
    target.mPullLayout = Utils.findOptionalViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullLayout'", PullableLayout.class);
    target.mBackToTopView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_backToTopImageView, "field 'mBackToTopView'", BackToTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDataListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullLayout = null;
    target.mBackToTopView = null;
  }
}
