/*
 * Binds GoodsScanActivity's views and click handlers from a root view, and clears them again. The
 * constructor finds each view by id and assigns it to the matching activity field. For the five
 * clickable ids it installs a debouncing listener that forwards to onViewClicked, and it keeps
 * those views here so unbind can detach them. unbind may run only once; afterwards the activity's
 * view fields are null.
 */
package com.quatevex.erpcashier.activity.purchase.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class GoodsScanActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private GoodsScanActivity target;

  /**
   * Held only so unbind can remove the listeners; btn_change, btn_sure and imageView_back have no
   * field on the activity.
   */
  private View viewLlHandle;
  private View viewLlTurn;
  private View viewBtnChange;
  private View viewBtnSure;
  private View viewImageViewBack;

  @UiThread
  public GoodsScanActivity_ViewBinding(GoodsScanActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsScanActivity_ViewBinding(final GoodsScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at once if its id is missing or, for typed lookups, if the view
    // has another type; the text argument names the field in that error.
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.toolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'toolbarCommonTitleTextView'", TextView.class);
    target.framelayout_parent = Utils.findRequiredView(source, R.id.framelayout_parent, "field 'framelayout_parent'");
    target.ll_main_handle = Utils.findRequiredView(source, R.id.ll_main_handle, "field 'll_main_handle'");
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.mFlMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'mFlMyContainer'", FrameLayout.class);
    target.mCaptureMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'mCaptureMaskTop'", ImageView.class);
    target.mCaptureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mCaptureCropView'", RelativeLayout.class);
    target.mScanTvTip = Utils.findRequiredViewAsType(source, R.id.scan_tv_tip, "field 'mScanTvTip'", TextView.class);
    target.mCaptureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'mCaptureContainer'", LinearLayout.class);
    target.mTvHandleDes = Utils.findRequiredViewAsType(source, R.id.tv_handle_des, "field 'mTvHandleDes'", TextView.class);
    // ll_handle and ll_turn are both fields and click targets, so each is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_handle, "field 'mLlHandle' and method 'onViewClicked'");
    target.mLlHandle = Utils.castView(view, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    viewLlHandle = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too quickly, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn, "field 'mLlTurn' and method 'onViewClicked'");
    target.mLlTurn = Utils.castView(view, R.id.ll_turn, "field 'mLlTurn'", LinearLayout.class);
    viewLlTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only ids: found and wired here but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onViewClicked'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsScanActivity target = this.target;
    // A second call fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanLine = null;
    target.toolbarCommonTitleTextView = null;
    target.framelayout_parent = null;
    target.ll_main_handle = null;
    target.edit_content = null;
    target.mFlMyContainer = null;
    target.mCaptureMaskTop = null;
    target.mCaptureCropView = null;
    target.mScanTvTip = null;
    target.mCaptureContainer = null;
    target.mTvHandleDes = null;
    target.mLlHandle = null;
    target.mLlTurn = null;

    // Removing the listeners drops their captured references to the activity.
    viewLlHandle.setOnClickListener(null);
    viewLlHandle = null;
    viewLlTurn.setOnClickListener(null);
    viewLlTurn = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
