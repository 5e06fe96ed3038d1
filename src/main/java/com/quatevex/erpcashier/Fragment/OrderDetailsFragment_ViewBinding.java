/*
 * Wires OrderDetailsFragment's view fields to views in the given root by id, and routes clicks on
 * the return button to onViewClicked through a debouncing listener. The constructor keeps the
 * fragment and the return view. unbind later uses them to null every field and remove the
 * listener, and it may run only once.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  /**
   * Held apart from target.tvReturn so unbind can still remove the listener after the fragment
   * field has been nulled.
   */
  private View tvReturnView;

  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_num, "field 'tvNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // Fetched as a plain View so the same instance serves as the cast field and as the click
    // source. The description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_order_details_tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.fragment_order_details_tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards the
    // click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.moneyTip = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_money_tip, "field 'moneyTip'", TextView.class);
    target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_old_money, "field 'tvOldMoney'", TextView.class);
    target.tvArrMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_arrearages_money, "field 'tvArrMoney'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.llOldMoney = Utils.findRequiredViewAsType(source, R.id.ll_old_money, "field 'llOldMoney'", LinearLayout.class);
    target.llArrearages = Utils.findRequiredViewAsType(source, R.id.ll_arrearages, "field 'llArrearages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // target doubles as the once-only guard. Clearing it here makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields gets a NullPointerException instead
    // of a stale view.
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvNum = null;
    target.mRecyclerView = null;
    target.tvMoney = null;
    target.tvPayMethod = null;
    target.tvReturn = null;
    target.moneyTip = null;
    target.tvOldMoney = null;
    target.tvArrMoney = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.llOldMoney = null;
    target.llArrearages = null;

    // Removes the anonymous listener, which captures target, so the view no longer keeps the
    // fragment reachable.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
