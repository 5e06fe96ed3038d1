/*
 * Binds the views of AddManureFragment by looking up each required view by id in the source view,
 * casting it to its field type and storing it on the fragment. The confirm button and the category
 * field are wired to onViewClicked. unbind reverses this by clearing every field and both
 * listeners, and it can run only once.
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

public class AddManureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private AddManureFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btnSureView;
  private View tvSpflView;

  @UiThread
  public AddManureFragment_ViewBinding(final AddManureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description, which names both field and method, if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops a click that arrives right after one it has just dispatched,
    // then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mTvDjzh = Utils.findRequiredViewAsType(source, R.id.tv_djzh, "field 'mTvDjzh'", EditText.class);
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
    target.mTvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'mTvJx'", EditText.class);
    target.mTvScbz = Utils.findRequiredViewAsType(source, R.id.tv_scbz, "field 'mTvScbz'", EditText.class);
    target.mTvGgtm = Utils.findRequiredViewAsType(source, R.id.tv_ggtm, "field 'mTvGgtm'", EditText.class);
    target.mTvZhl = Utils.findRequiredViewAsType(source, R.id.tv_zhl, "field 'mTvZhl'", EditText.class);
    target.mTvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'mTvScqy'", EditText.class);
    target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManureFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mLlButton = null;
    target.mTvDjzh = null;
    target.mTvNymc = null;
    target.mTvSpfl = null;
    target.mTvJx = null;
    target.mTvScbz = null;
    target.mTvGgtm = null;
    target.mTvZhl = null;
    target.mTvScqy = null;
    target.mTvPy = null;

    // Detaching the listeners removes their hold on the fragment through the captured target.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvSpflView.setOnClickListener(null);
    tvSpflView = null;
  }
}
