/*
 * Binds the cashier login screen. It finds the logo, the name and password fields, the next
 * button, the eye icon, the agreement text and checkbox, and the store name in the given root and
 * stores them in the activity's fields. The next button is also given a click listener that calls
 * onViewClicked. unbind clears these fields, removes that listener, then lets the parent clear its
 * own, and throws if called twice.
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

public class LoginCashierActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private LoginCashierActivity target;

  /**
   * Holds the next button as a plain View so unbind can still remove its listener after the
   * activity's typed field has been cleared.
   */
  private View loginCashierBtnNextView;

  @UiThread
  public LoginCashierActivity_ViewBinding(LoginCashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCashierActivity_ViewBinding(final LoginCashierActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginCashierIvLogo = Utils.findRequiredViewAsType(source, R.id.login_cashier_iv_logo, "field 'loginCashierIvLogo'", ImageView.class);
    target.loginCashierCetCashierName = Utils.findRequiredViewAsType(source, R.id.login_cashier_cet_cashier_name, "field 'loginCashierCetCashierName'", CommonEditText.class);
    target.loginCashierCetCashierPwd = Utils.findRequiredViewAsType(source, R.id.login_cashier_cet_cashier_pwd, "field 'loginCashierCetCashierPwd'", CommonEditText.class);
    // One lookup serves both the field and the click handler. The view is found once, then
    // castView checks that it is a Button before assigning it, failing with the quoted field name
    // if it is not.
    view = Utils.findRequiredView(source, R.id.login_cashier_btn_next, "field 'loginCashierBtnNext' and method 'onViewClicked'");
    target.loginCashierBtnNext = Utils.castView(view, R.id.login_cashier_btn_next, "field 'loginCashierBtnNext'", Button.class);
    loginCashierBtnNextView = view;
    // Taps are debounced, so a fast double tap on next calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEyeBtn = Utils.findRequiredViewAsType(source, R.id.eye_btn, "field 'mEyeBtn'", ImageView.class);
    target.mTvAlreadyRead = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRead, "field 'mTvAlreadyRead'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.mCheckAgree, "field 'mAgree'", CheckBox.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginCashierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCashierIvLogo = null;
    target.loginCashierCetCashierName = null;
    target.loginCashierCetCashierPwd = null;
    target.loginCashierBtnNext = null;
    target.mEyeBtn = null;
    target.mTvAlreadyRead = null;
    target.mAgree = null;
    target.store_name = null;

    // This uses the saved view, because target.loginCashierBtnNext has already been set to null
    // above.
    loginCashierBtnNextView.setOnClickListener(null);
    loginCashierBtnNextView = null;

    super.unbind();
  }
}
