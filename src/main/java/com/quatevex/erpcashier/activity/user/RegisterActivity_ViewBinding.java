/*
 * Binds RegisterActivity's annotated fields to views found under a source view and sends clicks on
 * the SMS-code and register views to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind clears those fields and listeners, then calls the base unbind,
 * and can run only once per binding.
 */
package com.quatevex.erpcashier.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class RegisterActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * The click targets are kept so unbind can remove their listeners later.
   */
  private View view2131297419;

  private View view2131296356;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mLoginCashierIvLogo = Utils.findRequiredViewAsType(source, R.id.login_cashier_iv_logo, "field 'mLoginCashierIvLogo'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", CommonEditText.class);
    target.mTvUserPwd = Utils.findRequiredViewAsType(source, R.id.tv_user_pwd, "field 'mTvUserPwd'", TextView.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", CommonEditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", CommonEditText.class);
    // tv_sms_code is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onViewClicked'");
    target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    view2131297419 = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.mCheckAgree, "field 'mAgree'", CheckBox.class);
    target.mTvAlreadyRead = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRead, "field 'mTvAlreadyRead'", TextView.class);
    // btn_register has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mLoginCashierIvLogo = null;
    target.mTvUserName = null;
    target.mEtUserName = null;
    target.mTvUserPwd = null;
    target.mEtUserPwd = null;
    target.mEtSmsCode = null;
    target.mTvSmsCode = null;
    target.mRecycleView = null;
    target.mAgree = null;
    target.mTvAlreadyRead = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // target.
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    // The base class clears its own bindings after this class clears its fields.
    super.unbind();
  }
}
