/*
 * Binds the report-loss screen's views to ReportLossFragment. The constructor first lets the base
 * class bind its own views through super, then looks up each required view by id in source. It
 * casts five of them and stores them in the fragment's fields, and gives five views debounced
 * click listeners that all call target.onViewClicked with the clicked view. unbind undoes this: it
 * clears the fragment fields, removes the listeners and drops its view references, then lets the
 * base class unbind. It may run only once.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class ReportLossFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReportLossFragment target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View tvChooseView;
  private View ivSearchView;
  private View tvNextView;
  private View ivScanView;
  private View tvCancelView;

  @UiThread
  public ReportLossFragment_ViewBinding(final ReportLossFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", LinearLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    // These three views only get a click listener and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportLossFragment target = this.target;
    // A second call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoose = null;
    target.mainCetSearch = null;
    target.mIvSearch = null;
    target.mClSearch = null;
    target.mRlMain = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base bindings are released only after this class's own.
    super.unbind();
  }
}
