/*
 * Connects AddOtherFragment's fields to the views in an inflated layout and sends clicks on the
 * confirm button and the category text to its onViewClicked. unbind undoes this. The constructor
 * runs on the UI thread once the layout exists, and unbind may be called only once.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddOtherFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; setting it to null there marks the binding as released.
   */
  private AddOtherFragment target;

  /**
   * Only the two clickable views are kept, so that unbind can remove their listeners after it has
   * cleared the target's fields.
   */
  private View tvSpflView;
  private View btnSureView;

  @UiThread
  public AddOtherFragment_ViewBinding(final AddOtherFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups assign fields only, with no listener attached. Each one fails at bind time if
    // the view is missing or has another type.
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mTvNymc = Utils.findRequiredViewAsType(source, R.id.tv_nymc, "field 'mTvNymc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_spfl, "field 'mTvSpfl' and method 'onViewClicked'");
    target.mTvSpfl = Utils.castView(view, R.id.tv_spfl, "field 'mTvSpfl'", TextView.class);
    tvSpflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGgtm = Utils.findRequiredViewAsType(source, R.id.tv_ggtm, "field 'mTvGgtm'", EditText.class);
    target.mTvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'mTvScqy'", EditText.class);
    target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOtherFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mLlButton = null;
    target.mTvNymc = null;
    target.mTvSpfl = null;
    target.mTvGgtm = null;
    target.mTvScqy = null;
    target.mTvPy = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvSpflView.setOnClickListener(null);
    tvSpflView = null;
  }
}
