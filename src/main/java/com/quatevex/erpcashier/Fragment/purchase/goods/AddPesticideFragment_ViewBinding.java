/*
 * Looks up the pesticide form's views by id, stores them in AddPesticideFragment's fields, and
 * sends clicks on the category text and the confirm button to onViewClicked. unbind clears those
 * fields, removes both listeners and then refuses any further call.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddPesticideFragment_ViewBinding implements Unbinder {
  private AddPesticideFragment target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   * The other views are reached through the target's fields.
   */
  private View tvSpflView;
  private View btnSureView;

  @UiThread
  public AddPesticideFragment_ViewBinding(final AddPesticideFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type. A layout change therefore shows up at bind time, not later when the field is used.
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mTvDjzh = Utils.findRequiredViewAsType(source, R.id.tv_djzh, "field 'mTvDjzh'", EditText.class);
    target.mTvNymc = Utils.findRequiredViewAsType(source, R.id.tv_nymc, "field 'mTvNymc'", EditText.class);
    target.mTvYxcf = Utils.findRequiredViewAsType(source, R.id.tv_yxcf, "field 'mTvYxcf'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_spfl, "field 'mTvSpfl' and method 'onViewClicked'");
    target.mTvSpfl = Utils.castView(view, R.id.tv_spfl, "field 'mTvSpfl'", TextView.class);
    tvSpflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScxkzh = Utils.findRequiredViewAsType(source, R.id.tv_scxkzh, "field 'mTvScxkzh'", EditText.class);
    target.mTvDx = Utils.findRequiredViewAsType(source, R.id.tv_dx, "field 'mTvDx'", EditText.class);
    target.mTvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'mTvJx'", EditText.class);
    target.mTvZhl = Utils.findRequiredViewAsType(source, R.id.tv_zhl, "field 'mTvZhl'", EditText.class);
    target.mTvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'mTvScqy'", EditText.class);
    target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
    target.mTvXzxy = Utils.findRequiredViewAsType(source, R.id.tv_xzxy, "field 'mTvXzxy'", TextView.class);
    // The confirm button is bound for clicks only and is stored in no target field, so the
    // fragment reaches it only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    // Uses the same debounced routing as the category view. Both lead to the one onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPesticideFragment target = this.target;
    // Guards against a second unbind. The target reference is set to null before the fields are
    // cleared, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlButton = null;
    target.mTvDjzh = null;
    target.mTvNymc = null;
    target.mTvYxcf = null;
    target.mTvSpfl = null;
    target.mTvScxkzh = null;
    target.mTvDx = null;
    target.mTvJx = null;
    target.mTvZhl = null;
    target.mTvScqy = null;
    target.mTvPy = null;
    target.mTvXzxy = null;

    tvSpflView.setOnClickListener(null);
    tvSpflView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
