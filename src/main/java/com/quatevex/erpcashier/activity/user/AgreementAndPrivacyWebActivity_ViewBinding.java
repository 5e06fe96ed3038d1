/*
 * Butter Knife binding for AgreementAndPrivacyWebActivity: the constructor finds four views in the
 * source view and assigns them to the activity's fields, and unbind sets them back to null. The
 * base binding is set up before this class's fields and torn down after them.
 */
package com.quatevex.erpcashier.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.PDFView;

public class AgreementAndPrivacyWebActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private AgreementAndPrivacyWebActivity target;

  @UiThread
  public AgreementAndPrivacyWebActivity_ViewBinding(AgreementAndPrivacyWebActivity target) {
    // Without a source view it searches the window's decor view, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAndPrivacyWebActivity_ViewBinding(AgreementAndPrivacyWebActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, rather than
    // leaving the field null.
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mActivityCommonToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mActivityCommonToolbar'", Toolbar.class);
    target.mMWebView = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'mMWebView'", PDFView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AgreementAndPrivacyWebActivity target = this.target;
    // A second unbind throws because target was cleared on the first, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mActivityCommonToolbar = null;
    target.mMWebView = null;
    target.pg1 = null;

    super.unbind();
  }
}
