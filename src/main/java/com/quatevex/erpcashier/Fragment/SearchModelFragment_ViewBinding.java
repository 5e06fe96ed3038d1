/*
 * Binds SearchModelFragment's seven view fields and its tv_note click to the views found under a
 * source view, then clears them on unbind. It implements Unbinder directly instead of extending a
 * base binding, so unbind has no parent call. The fragment reaches this class through
 * ButterKnife.bind, and the Unbinder it gets back runs unbind in onDestroyView.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class SearchModelFragment_ViewBinding implements Unbinder {
  private SearchModelFragment target;

  /**
   * Keeps tv_note so unbind can detach its listener, since the fragment has no field for that
   * view.
   */
  private View view7f090465;

  @UiThread
  public SearchModelFragment_ViewBinding(final SearchModelFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the type differs, so the fragment layout must
    // contain all eight views.
    target.mShouYao = Utils.findRequiredViewAsType(source, R.id.mShouYao, "field 'mShouYao'", RecyclerView.class);
    target.mNongYao = Utils.findRequiredViewAsType(source, R.id.mNongYao, "field 'mNongYao'", RecyclerView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", RecyclerView.class);
    target.mFeiLiao = Utils.findRequiredViewAsType(source, R.id.mFeiLiao, "field 'mFeiLiao'", RecyclerView.class);
    target.ll_shouyao = Utils.findRequiredViewAsType(source, R.id.ll_shouyao, "field 'll_shouyao'", LinearLayout.class);
    target.ll_nongyao = Utils.findRequiredViewAsType(source, R.id.ll_nongyao, "field 'll_nongyao'", LinearLayout.class);
    target.ll_feiliao = Utils.findRequiredViewAsType(source, R.id.ll_feiliao, "field 'll_feiliao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'onViewClicked'");
    view7f090465 = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the first one.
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
    SearchModelFragment target = this.target;
    // A second unbind fails here because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShouYao = null;
    target.mNongYao = null;
    target.mCompany = null;
    target.mFeiLiao = null;
    target.ll_shouyao = null;
    target.ll_nongyao = null;
    target.ll_feiliao = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
  }
}
