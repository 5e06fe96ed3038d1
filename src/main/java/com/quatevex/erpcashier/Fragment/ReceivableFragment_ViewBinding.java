/*
 * Attaches ReceivableFragment's 16 view fields and its receive-button click to views found under a
 * source view, and releases them in unbind. Unlike the receipt binding, it implements Unbinder
 * directly, so no superclass binding runs before or after it. Each lookup is by id, with the field
 * name as the error description, so a missing or wrongly typed view fails in the constructor and
 * names the field. unbind nulls all 16 fields and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class ReceivableFragment_ViewBinding implements Unbinder {
  private ReceivableFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the fragment's own field for this view
   * is nulled separately.
   */
  private View fragmentReceivablesTvReceiveView;

  @UiThread
  public ReceivableFragment_ViewBinding(final ReceivableFragment target, View source) {
    this.target = target;

    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.fragment_receivables_tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.etAmountCollected = Utils.findRequiredViewAsType(source, R.id.fragment_shishou_et_amount_collected, "field 'etAmountCollected'", EditText.class);
    target.receivablesCollected = Utils.findRequiredViewAsType(source, R.id.fragment_receivables_et_amount_collecte, "field 'receivablesCollected'", TextView.class);
    target.et_amount_discount = Utils.findRequiredViewAsType(source, R.id.fragment_receivables_et_amount_discount, "field 'et_amount_discount'", EditText.class);
    target.tvGiveChange = Utils.findRequiredViewAsType(source, R.id.fragment_receivables_tv_give_change, "field 'tvGiveChange'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_receivables_rv, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view is both a field and a click target. It is found untyped once, cast to TextView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_receivables_tv_receive, "field 'fragmentReceivablesTvReceive' and method 'onViewClicked'");
    target.fragmentReceivablesTvReceive = Utils.castView(view, R.id.fragment_receivables_tv_receive, "field 'fragmentReceivablesTvReceive'", TextView.class);
    fragmentReceivablesTvReceiveView = view;
    // Clicks go through DebouncingOnClickListener, which drops repeat clicks that arrive in quick
    // succession. They call onViewClicked with no argument, unlike the receipt screen's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_print_enable, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mLlSwitchContent = Utils.findRequiredViewAsType(source, R.id.ll_switch_content, "field 'mLlSwitchContent'", LinearLayout.class);
    target.mLlConnect = Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'mLlConnect'", LinearLayout.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    target.mLlPayPoint = Utils.findRequiredViewAsType(source, R.id.ll_pay_point, "field 'mLlPayPoint'", LinearLayout.class);
    target.mTvPayPoint = Utils.findRequiredViewAsType(source, R.id.tv_pay_point, "field 'mTvPayPoint'", TextView.class);
    target.mTvPointContent = Utils.findRequiredViewAsType(source, R.id.tv_point_content, "field 'mTvPointContent'", TextView.class);
    target.tv_pay_reark = Utils.findRequiredViewAsType(source, R.id.tv_pay_reark, "field 'tv_pay_reark'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalOrder = null;
    target.etAmountCollected = null;
    target.receivablesCollected = null;
    target.et_amount_discount = null;
    target.tvGiveChange = null;
    target.recyclerView = null;
    target.fragmentReceivablesTvReceive = null;
    target.mSwitchCompat = null;
    target.mLlSwitchContent = null;
    target.mLlConnect = null;
    target.mTvBlue = null;
    target.mLlPayPoint = null;
    target.mTvPayPoint = null;
    target.mTvPointContent = null;
    target.tv_pay_reark = null;
    target.mLlMain = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment after unbinding.
    fragmentReceivablesTvReceiveView.setOnClickListener(null);
    fragmentReceivablesTvReceiveView = null;
  }
}
