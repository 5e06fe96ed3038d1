/*
 * Finds the points list fragment's main layout and its name, phone and points text views in the
 * source layout and assigns them to its fields, after the base list bindings are made. unbind
 * nulls these fields and then releases the base. All four views are required, so a layout missing
 * any of their ids fails during construction.
 */
package com.quatevex.erpcashier.Fragment.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class PointsListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private PointsListFragment target;

  @UiThread
  public PointsListFragment_ViewBinding(PointsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMain = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPoint = null;

    super.unbind();
  }
}
