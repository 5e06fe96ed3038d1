/*
 * Connects LoginDomainActivity's annotated fields to the views in its layout and routes taps on
 * the next button to onViewClicked; unbind undoes both and may be called only once.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class LoginDomainActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private LoginDomainActivity target;

  private View loginDomainBtnNextView;

  @UiThread
  public LoginDomainActivity_ViewBinding(LoginDomainActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDomainActivity_ViewBinding(final LoginDomainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the text names the field
    // in that message.
    target.loginDomainIvLogo = Utils.findRequiredViewAsType(source, R.id.login_domain_iv_logo, "field 'loginDomainIvLogo'", ImageView.class);
    target.loginDomainCetDomain = Utils.findRequiredViewAsType(source, R.id.login_domain_cet_domain, "field 'loginDomainCetDomain'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.login_domain_btn_next, "field 'loginDomainBtnNext' and method 'onViewClicked'");
    target.loginDomainBtnNext = Utils.castView(view, R.id.login_domain_btn_next, "field 'loginDomainBtnNext'", Button.class);
    loginDomainBtnNextView = view;
    // The debouncing listener ignores further taps until the current one has been handled, which
    // keeps a double tap from firing two domain checks at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDomainActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginDomainIvLogo = null;
    target.loginDomainCetDomain = null;
    target.loginDomainBtnNext = null;

    // Removing the listener stops the view from holding the activity through the anonymous class
    // after unbinding.
    loginDomainBtnNextView.setOnClickListener(null);
    loginDomainBtnNextView = null;

    super.unbind();
  }
}
