/*
 * Butter Knife binding for the payment order form, layered over BaseDataListFragment_ViewBinding.
 * The super constructor binds the base list views first, then this constructor fills the form
 * fields. Five image and text views are stored both as fragment fields and in private fields here,
 * and each routes its clicks to onViewClicked. unbind clears this class's fields and listeners and
 * only then calls super.unbind, so the base layer is released last.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

/**
 * Binds the payment order form on top of the list fragment views; five views route their
 * clicks to onViewClicked.
 */
public class AddPaymentOrderFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * A separate reference from the base binding's own target, typed to this fragment so its fields
   * can be reached. unbind nulls it to detect a second call.
   */
  private AddPaymentOrderFragment target;

  private View departmentArrayView;
  private View accountArrayView;
  private View btnCancelView;
  private View btnDefineView;
  private View memberSearchView;

  @UiThread
  public AddPaymentOrderFragment_ViewBinding(final AddPaymentOrderFragment target, View source) {
    // Binds the base fragment's views before this class binds the form.
    super(target, source);

    this.target = target;

    View view;
    target.receiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'receiptNumber'", TextView.class);
    target.receiptDate = Utils.findRequiredViewAsType(source, R.id.receipt_date, "field 'receiptDate'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type. Changing a
    // widget's type in the layout therefore needs the field type changed too.
    view = Utils.findRequiredView(source, R.id.member_search, "field 'member_search' and method 'onViewClicked'");
    target.member_search = Utils.castView(view, R.id.member_search, "field 'member_search'", ImageView.class);
    memberSearchView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks. That gate is shared by all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMainCetSearch is bound to the member_name id as a TextView.
    target.mMainCetSearch = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'mMainCetSearch'", TextView.class);
    target.receiptMoney = Utils.findRequiredViewAsType(source, R.id.receipt_money, "field 'receiptMoney'", TextView.class);
    target.receipt_remark = Utils.findRequiredViewAsType(source, R.id.receipt_remark, "field 'receipt_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.department_array, "field 'department_array' and method 'onViewClicked'");
    target.department_array = Utils.castView(view, R.id.department_array, "field 'department_array'", ImageView.class);
    departmentArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_array, "field 'accountArray' and method 'onViewClicked'");
    target.accountArray = Utils.castView(view, R.id.account_array, "field 'accountArray'", ImageView.class);
    accountArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sale_account = Utils.findRequiredViewAsType(source, R.id.sale_account, "field 'sale_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'btn_define' and method 'onViewClicked'");
    target.btn_define = Utils.castView(view, R.id.btn_define, "field 'btn_define'", TextView.class);
    btnDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentOrderFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptNumber = null;
    target.receiptDate = null;
    target.member_search = null;
    target.mMainCetSearch = null;
    target.receiptMoney = null;
    target.receipt_remark = null;
    target.department_array = null;
    target.department = null;
    target.accountArray = null;
    target.sale_account = null;
    target.btn_cancel = null;
    target.btn_define = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    departmentArrayView.setOnClickListener(null);
    departmentArrayView = null;
    accountArrayView.setOnClickListener(null);
    accountArrayView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
    memberSearchView.setOnClickListener(null);
    memberSearchView = null;

    // Base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
