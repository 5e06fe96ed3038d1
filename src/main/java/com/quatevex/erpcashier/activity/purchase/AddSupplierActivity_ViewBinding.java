/*
 * Connects AddSupplierActivity's annotated fields to views looked up under a root view, and sends
 * clicks on the type field, the contact row and the submit button to onViewClicked. The
 * constructor must run before the activity touches those fields. unbind sets every field and
 * listener back to null, can run only once and then hands over to the base binding's unbind.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class AddSupplierActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private AddSupplierActivity target;

  private View supplierTypeClickView;
  private View addressBookClickView;
  private View submitClickView;

  @UiThread
  public AddSupplierActivity_ViewBinding(AddSupplierActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplierActivity_ViewBinding(final AddSupplierActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type,
    // instead of leaving a null field.
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", RadioButton.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.mPerson, "field 'mPerson'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_supplier_type, "field 'mTvSupplierType' and method 'onViewClicked'");
    target.mTvSupplierType = Utils.castView(view, R.id.tv_supplier_type, "field 'mTvSupplierType'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    supplierTypeClickView = view;
    // The library's debouncing listener skips rapid repeat clicks before it calls doClick, which
    // then hands the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'mTvSupplierName'", TextView.class);
    target.mEtSupplierName = Utils.findRequiredViewAsType(source, R.id.et_supplier_name, "field 'mEtSupplierName'", EditText.class);
    target.mEtSupplierSnNum = Utils.findRequiredViewAsType(source, R.id.et_supplier_sn_num, "field 'mEtSupplierSnNum'", EditText.class);
    target.mLlSnNum = Utils.findRequiredViewAsType(source, R.id.ll_sn_num, "field 'mLlSnNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address_book, "field 'mLlAddressBook' and method 'onViewClicked'");
    target.mLlAddressBook = Utils.castView(view, R.id.ll_address_book, "field 'mLlAddressBook'", LinearLayout.class);
    addressBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mEtSupplierContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_supplier_contacts_phone, "field 'mEtSupplierContactsPhone'", EditText.class);
    target.mEtSupplierFirstPay = Utils.findRequiredViewAsType(source, R.id.et_supplier_first_pay, "field 'mEtSupplierFirstPay'", EditText.class);
    target.mEtSupplierFirstOnCredit = Utils.findRequiredViewAsType(source, R.id.et_supplier_first_on_credit, "field 'mEtSupplierFirstOnCredit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddSupplierActivity target = this.target;
    // A second unbind throws, since target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mCompany = null;
    target.mPerson = null;
    target.mTvSupplierType = null;
    target.mTvSupplierName = null;
    target.mEtSupplierName = null;
    target.mEtSupplierSnNum = null;
    target.mLlSnNum = null;
    target.mLlAddressBook = null;
    target.mEtContactName = null;
    target.mLlContact = null;
    target.mEtSupplierContactsPhone = null;
    target.mEtSupplierFirstPay = null;
    target.mEtSupplierFirstOnCredit = null;
    target.mBtnSubmit = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    supplierTypeClickView.setOnClickListener(null);
    supplierTypeClickView = null;
    addressBookClickView.setOnClickListener(null);
    addressBookClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // The base binding's unbind runs last and clears the fields that it bound.
    super.unbind();
  }
}
