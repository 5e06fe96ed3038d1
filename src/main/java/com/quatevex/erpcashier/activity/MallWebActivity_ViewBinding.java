/*
 * Binds the activity's toolbar title, toolbar, WebView, progress bar and loading layout to its
 * fields by view id, after the base binding has bound its own views. Every lookup is required:
 * ButterKnife throws if an id is missing or its view has the wrong type. unbind nulls these fields
 * and then calls the base unbind. A second unbind throws IllegalStateException, because target is
 * cleared on the first call.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.SimpleWebView;

import ezy.ui.layout.LoadingLayout;

public class MallWebActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private MallWebActivity target;

  @UiThread
  public MallWebActivity_ViewBinding(MallWebActivity target) {
    // The one-argument form searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallWebActivity_ViewBinding(MallWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mActivityCommonToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mActivityCommonToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", SimpleWebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg1'", ProgressBar.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MallWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mActivityCommonToolbar = null;
    target.mWebView = null;
    target.pg1 = null;
    target.mLoading = null;

    super.unbind();
  }
}
