/*
 * Binds MemberManageFragment's views from the inflated source view into its fields. It routes
 * clicks on the scan, search and choose views to the fragment's onViewClicked through
 * ButterKnife's debouncing listener, which filters rapid repeat clicks. The constructor must run
 * before those fields are used, and unbind clears the fields and listeners exactly once, then
 * releases the base binding.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class MemberManageFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private MemberManageFragment target;

  private View mainIvScanView;
  private View ivSearchView;
  private View tvChooseView;

  @UiThread
  public MemberManageFragment_ViewBinding(final MemberManageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source; the quoted text names the field or
    // method in that error message.
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    target.cl_choose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'cl_choose'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.main_iv_scan, "field 'mainIvScan' and method 'onViewClicked'");
    target.mainIvScan = Utils.castView(view, R.id.main_iv_scan, "field 'mainIvScan'", ImageView.class);
    mainIvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    // The choose view gets only a click listener and no field, so its view is kept solely to
    // detach that listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberManageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCetSearch = null;
    target.cl_choose = null;
    target.mainIvScan = null;
    target.iv_search = null;
    target.mTvCount = null;
    target.mRlMain = null;

    // Listeners are removed so the views no longer hold the fragment through their callbacks.
    mainIvScanView.setOnClickListener(null);
    mainIvScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    // Parent bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
