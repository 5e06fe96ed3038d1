/*
 * Binds SettlementFragment's two lists, its confirm button, its amount, count and member-info
 * views, and a clickable area to the fragment's fields. Both the confirm button and the area send
 * clicks to onViewClicked through debounced listeners. unbind nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class SettlementFragment_ViewBinding implements Unbinder {
  private SettlementFragment target;

  private View tvConfirmView;

  private View llVipView;

  @UiThread
  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentSettlementRv = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_rv, "field 'fragmentSettlementRv'", RecyclerView.class);
    target.fragmentSettlementGroup = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_rv_group, "field 'fragmentSettlementGroup'", RecyclerView.class);
    // The view is fetched untyped first because it serves as both a field and a click source, then
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_settlement_tv_confirm, "field 'fragmentSettlementTvConfirm' and method 'onViewClicked'");
    target.fragmentSettlementTvConfirm = Utils.castView(view, R.id.fragment_settlement_tv_confirm, "field 'fragmentSettlementTvConfirm'", TextView.class);
    // Kept in a field so unbind can remove its listener later.
    tvConfirmView = view;
    // Debounced, so rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentSettlementTvNum = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_tv_num, "field 'fragmentSettlementTvNum'", TextView.class);
    target.fragmentSettlementTvMoney = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_tv_money, "field 'fragmentSettlementTvMoney'", TextView.class);
    target.fragmentSettlementTvMoneySum = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_tv_money_sum, "field 'fragmentSettlementTvMoneySum'", TextView.class);
    target.ivMemberStatu = Utils.findRequiredViewAsType(source, R.id.iv_member_statu, "field 'ivMemberStatu'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Only a click target, not stored on the fragment, so the lookup message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSettlementRv = null;
    target.fragmentSettlementGroup = null;
    target.fragmentSettlementTvConfirm = null;
    target.fragmentSettlementTvNum = null;
    target.fragmentSettlementTvMoney = null;
    target.fragmentSettlementTvMoneySum = null;
    target.ivMemberStatu = null;
    target.tvLevel = null;
    target.tvBalance = null;

    // Detaching the listeners stops the kept views from holding a reference to the fragment after
    // unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
  }
}
