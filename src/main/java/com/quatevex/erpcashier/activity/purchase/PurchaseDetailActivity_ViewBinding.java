/*
 * Binds the purchase detail screen's views into PurchaseDetailActivity's fields. The constructor
 * lets the base binding run first, then looks up each required view by id in source and assigns it
 * to the matching field. unbind reverses this: it nulls the same fields, then lets the base
 * binding clear its own. The target reference doubles as the bound/unbound flag, so each binding
 * can be unbound only once.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

/**
 * Binds the purchase detail screen: the goods list and the header texts.
 */
public class PurchaseDetailActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private PurchaseDetailActivity target;

  @UiThread
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target, View source) {
    // The base binding fills its fields before this class fills its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string only names the field in that error.
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.mGoodsList, "field 'mGoodsList'", RecyclerView.class);
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    target.mTvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'mTvPurchaseTime'", TextView.class);
    // The activity's field is spelled mTvPurcahseNum, and the binding must use that name as it
    // stands.
    target.mTvPurcahseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'mTvPurcahseNum'", TextView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
    target.mTvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'mTvSupplierName'", TextView.class);
    target.mTvBillingName = Utils.findRequiredViewAsType(source, R.id.tv_billing_name, "field 'mTvBillingName'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvOnCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_on_credit_amount, "field 'mTvOnCreditAmount'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding counts as unbound.
    this.target = null;

    target.mGoodsList = null;
    target.mToolbarCommonTitleTextView = null;
    target.mTvPurchaseTime = null;
    target.mTvPurcahseNum = null;
    target.mTvDiscounts = null;
    target.mTvSupplierName = null;
    target.mTvBillingName = null;
    target.mTvGoodsNum = null;
    target.mTvTotalAmount = null;
    target.mTvOnCreditAmount = null;
    target.mTvPayAmount = null;
    target.mTvRemark = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
