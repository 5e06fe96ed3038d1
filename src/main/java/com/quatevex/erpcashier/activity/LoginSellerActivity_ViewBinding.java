/*
 * Binds LoginSellerActivity's logo, seller name and password inputs, next button, eye icon,
 * read-notice text and agreement checkbox to their layout ids. Taps on the next button go to
 * onViewClicked. unbind clears each of those fields and the stored listener view, then lets the
 * base binding clear its own.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class LoginSellerActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private LoginSellerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View loginSellerBtnNextView;

  @UiThread
  public LoginSellerActivity_ViewBinding(LoginSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSellerActivity_ViewBinding(final LoginSellerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginSellerIvLogo = Utils.findRequiredViewAsType(source, R.id.login_seller_iv_logo, "field 'loginSellerIvLogo'", ImageView.class);
    target.loginSellerCetSellerName = Utils.findRequiredViewAsType(source, R.id.login_seller_cet_seller_name, "field 'loginSellerCetSellerName'", CommonEditText.class);
    target.loginSellerCetSellerPwd = Utils.findRequiredViewAsType(source, R.id.login_seller_cet_seller_pwd, "field 'loginSellerCetSellerPwd'", CommonEditText.class);
    // The untyped lookup is used because the same view serves as both the field and the click
    // target; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.login_seller_btn_next, "field 'loginSellerBtnNext' and method 'onViewClicked'");
    target.loginSellerBtnNext = Utils.castView(view, R.id.login_seller_btn_next, "field 'loginSellerBtnNext'", Button.class);
    loginSellerBtnNextView = view;
    // Rapid repeat taps are filtered by the debouncing listener, so onViewClicked is not entered
    // again while a tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The eye icon, read notice and checkbox get field bindings only; any listeners for them must
    // be set by the activity itself.
    target.mEyeBtn = Utils.findRequiredViewAsType(source, R.id.eye_btn, "field 'mEyeBtn'", ImageView.class);
    target.mTvAlreadyRead = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRead, "field 'mTvAlreadyRead'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.mCheckAgree, "field 'mAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginSellerActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginSellerIvLogo = null;
    target.loginSellerCetSellerName = null;
    target.loginSellerCetSellerPwd = null;
    target.loginSellerBtnNext = null;
    target.mEyeBtn = null;
    target.mTvAlreadyRead = null;
    target.mAgree = null;

    loginSellerBtnNextView.setOnClickListener(null);
    loginSellerBtnNextView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
