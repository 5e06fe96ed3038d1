/*
 * Assigns each bound view field of RxGoodsDialogSureCancel by looking up its id in a source view,
 * and nulls them all again on unbind. ButterKnife.bind(this, root) in the dialog reaches the
 * two-argument constructor with the inflated layout root.
 */
package com.quatevex.erpcashier.View.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

/**
 * Holds the dialog only until unbind, which releases the reference.
 */
public class RxGoodsDialogSureCancel_ViewBinding implements Unbinder {
  private RxGoodsDialogSureCancel target;

  @UiThread
  public RxGoodsDialogSureCancel_ViewBinding(RxGoodsDialogSureCancel target) {
    // Uses the window's decor view as the source, which finds the views only once the dialog
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RxGoodsDialogSureCancel_ViewBinding(RxGoodsDialogSureCancel target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSingle = Utils.findRequiredViewAsType(source, R.id.mSingle, "field 'mSingle'", RadioButton.class);
    target.mMuit = Utils.findRequiredViewAsType(source, R.id.mMuit, "field 'mMuit'", RadioButton.class);
    target.mEtPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'mEtPurchasePrice'", EditText.class);
    target.mEtMutiPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_muti_purchase_price, "field 'mEtMutiPurchasePrice'", EditText.class);
    target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mTvPriceUnit'", TextView.class);
    target.mEtPurchaseNum = Utils.findRequiredViewAsType(source, R.id.et_purchase_num, "field 'mEtPurchaseNum'", EditText.class);
    target.mTvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'mTvNumUnit'", TextView.class);
    target.mEtProductNum = Utils.findRequiredViewAsType(source, R.id.et_product_num, "field 'mEtProductNum'", EditText.class);
    target.mTvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'mTvProductTime'", TextView.class);
    target.mTvPurchaseTotal = Utils.findRequiredViewAsType(source, R.id.tv_purchase_total, "field 'mTvPurchaseTotal'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RxGoodsDialogSureCancel target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views, so they must not be used
    // after unbind.
    target.mTvTitle = null;
    target.mSingle = null;
    target.mMuit = null;
    target.mEtPurchasePrice = null;
    target.mEtMutiPurchasePrice = null;
    target.mTvPriceUnit = null;
    target.mEtPurchaseNum = null;
    target.mTvNumUnit = null;
    target.mEtProductNum = null;
    target.mTvProductTime = null;
    target.mTvPurchaseTotal = null;
    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
