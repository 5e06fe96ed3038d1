/*
 * Binds the views of an account-entry screen to fields of AddAcountActivity and attaches its click
 * handlers, then undoes all of it on request. The constructor looks up each required view by id
 * under the given root, stores it in a target field, and attaches debouncing listeners to the
 * account-type view and the submit button, both of which call target.onViewClicked. Both clickable
 * views are also kept in fields of their own so that unbind can detach their listeners. unbind is
 * valid once per binding, and a second call throws.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class AddAcountActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private AddAcountActivity target;

  private View view2131297320;

  private View view2131296360;

  @UiThread
  public AddAcountActivity_ViewBinding(AddAcountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAcountActivity_ViewBinding(final AddAcountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the id is absent or the view has another type, so
    // a layout change fails here instead of later with a null field.
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    // This view needs both a field and a click handler, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_account_type, "field 'mTvAccountType' and method 'onViewClicked'");
    target.mTvAccountType = Utils.castView(view, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131297320 = view;
    // Debouncing means rapid repeated taps yield one onViewClicked call instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'mEtAccountNum'", EditText.class);
    target.mEtAccountInitNum = Utils.findRequiredViewAsType(source, R.id.et_account_init_num, "field 'mEtAccountInitNum'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTurnOn = Utils.findRequiredViewAsType(source, R.id.mTurnOn, "field 'mTurnOn'", RadioButton.class);
    target.mTurnOff = Utils.findRequiredViewAsType(source, R.id.mTurnOff, "field 'mTurnOff'", RadioButton.class);
    target.mYes = Utils.findRequiredViewAsType(source, R.id.mYes, "field 'mYes'", RadioButton.class);
    target.mNO = Utils.findRequiredViewAsType(source, R.id.mNO, "field 'mNO'", RadioButton.class);
    // The submit button gets no field, only a listener, and it shares onViewClicked with the type
    // view, so that method must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAcountActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind fails fast instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding on to a view hierarchy it no
    // longer uses.
    target.mToolbarCommonTitleTextView = null;
    target.mTvAccountName = null;
    target.mEtAccountName = null;
    target.mTvAccountType = null;
    target.mEtAccountNum = null;
    target.mEtAccountInitNum = null;
    target.mEtRemark = null;
    target.mTurnOn = null;
    target.mTurnOff = null;
    target.mYes = null;
    target.mNO = null;

    // The anonymous listeners capture target, so they are detached to break that reference.
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    // The base bindings are cleared only after this class's bindings.
    super.unbind();
  }
}
