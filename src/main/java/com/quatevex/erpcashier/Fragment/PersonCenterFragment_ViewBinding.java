/*
 * Looks up five required views in the source view by id and type and stores them in the target
 * fragment's fields, and unbind sets the same five fields back to null. The constructor does the
 * binding and unbind undoes it, so unbind assumes the constructor has already run.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

/**
 * Binds the person center views: logo, seller/shop/cashier texts and the menu grid.
 */
public class PersonCenterFragment_ViewBinding implements Unbinder {
  private PersonCenterFragment target;

  @UiThread
  public PersonCenterFragment_ViewBinding(PersonCenterFragment target, View source) {
    this.target = target;

    // If any of these ids is missing from the source view, or the view has the wrong type, the
    // lookup fails at bind time, before the fragment uses the field.
    target.personCenterIvLogo = Utils.findRequiredViewAsType(source, R.id.person_center_iv_logo, "field 'personCenterIvLogo'", ImageView.class);
    target.personCenterTvSellerName = Utils.findRequiredViewAsType(source, R.id.person_center_tv_seller_name, "field 'personCenterTvSellerName'", TextView.class);
    target.personCenterTvShopName = Utils.findRequiredViewAsType(source, R.id.person_center_tv_shop_name, "field 'personCenterTvShopName'", TextView.class);
    target.personCenterTvCashierInfo = Utils.findRequiredViewAsType(source, R.id.person_center_tv_cashier_info, "field 'personCenterTvCashierInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The CallSuper annotation means any subclass that overrides unbind must call this version, or
   * these five fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonCenterFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personCenterIvLogo = null;
    target.personCenterTvSellerName = null;
    target.personCenterTvShopName = null;
    target.personCenterTvCashierInfo = null;
    target.mRecyclerView = null;
  }
}
