/*
 * Uses Butter Knife to tie ChangeShiftFragment's view fields to the views in the given root and to
 * send confirm clicks to onViewClicked. The constructor looks up each view by id, checks its type
 * and assigns it into the fragment. unbind nulls those fields and removes the click listener, and
 * it may run only once per binding.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

/**
 * Holds the fragment only until unbind, so the binding does not keep it alive afterwards.
 */
public class ChangeShiftFragment_ViewBinding implements Unbinder {
  private ChangeShiftFragment target;

  /**
   * Kept apart from target.tvConfirm so unbind can still remove the listener after the field is
   * nulled.
   */
  private View tvConfirmView;

  @UiThread
  public ChangeShiftFragment_ViewBinding(final ChangeShiftFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the root or the view is of another type, so the
    // layout must hold every bound view.
    target.tvCashierName = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_cashier_name, "field 'tvCashierName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSellerSum = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_seller_sum, "field 'tvSellerSum'", TextView.class);
    target.tvCashSum = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_cash_sum, "field 'tvCashSum'", TextView.class);
    target.tvSellNum = Utils.findRequiredViewAsType(source, R.id.fragment_change_shift_tv_sell_num, "field 'tvSellNum'", TextView.class);
    // Looked up untyped first because the same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.fragment_change_shift_tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.fragment_change_shift_tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Repeat taps in quick succession are ignored, so a double tap does not submit the shift log
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_cash, "field 'tvCash'", TextView.class);
    target.tvOnCredit = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_on_credit, "field 'tvOnCredit'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_wx, "field 'tvWx'", TextView.class);
    target.tvCzk = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_czk, "field 'tvCzk'", TextView.class);
    target.tvYlk = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_ylk, "field 'tvYlk'", TextView.class);
    target.tvPersonZfb = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_person_zfb, "field 'tvPersonZfb'", TextView.class);
    target.tvPersonWx = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_person_wx, "field 'tvPersonWx'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvOnCreditMoney = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_on_credit_money, "field 'tvOnCreditMoney'", TextView.class);
    target.tvMemberRecharge = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_member_recharge, "field 'tvMemberRecharge'", TextView.class);
    target.tvMemberGive = Utils.findRequiredViewAsType(source, R.id.change_shift_tv_member_give, "field 'tvMemberGive'", TextView.class);
    // Fields are assigned in any order because none is read until the fragment's init and initData
    // run.
    target.cl_change_shift = Utils.findRequiredViewAsType(source, R.id.cl_change_shift, "field 'cl_change_shift'", ConstraintLayout.class);
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_print_enable, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mLlSwitchContent = Utils.findRequiredViewAsType(source, R.id.ll_switch_content, "field 'mLlSwitchContent'", LinearLayout.class);
    target.mLlConnect = Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'mLlConnect'", LinearLayout.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeShiftFragment target = this.target;
    // A second unbind throws rather than failing later on the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer refers to the fragment even if a later step
    // throws.
    this.target = null;

    target.tvCashierName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSellerSum = null;
    target.tvCashSum = null;
    target.tvSellNum = null;
    target.tvConfirm = null;
    target.tvCash = null;
    target.tvOnCredit = null;
    target.tvZfb = null;
    target.tvWx = null;
    target.tvCzk = null;
    target.tvYlk = null;
    target.tvPersonZfb = null;
    target.tvPersonWx = null;
    target.tvRefundNum = null;
    target.tvRefundMoney = null;
    target.tvOnCreditMoney = null;
    target.tvMemberRecharge = null;
    target.tvMemberGive = null;
    target.cl_change_shift = null;
    target.mSwitchCompat = null;
    target.mLlSwitchContent = null;
    target.mLlConnect = null;
    target.mTvBlue = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
