package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

/**
 * Binds PaymentOrderFragment's own views on top of the base binding. unbind clears these fields and
 * then calls the base unbind.
 */
public class PaymentOrderFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private PaymentOrderFragment target;

  private View btnSearchView;

  @UiThread
  public PaymentOrderFragment_ViewBinding(final PaymentOrderFragment target, View source) {
    // super runs first, so the base-class views are bound before these.
    super(target, source);

    this.target = target;

    target.mMainCetSearch_sn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'mMainCetSearch_sn'", CommonEditText.class);
    target.cName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'cName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.add_order, "field 'addOrder'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOrderFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainCetSearch_sn = null;
    target.cName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.addOrder = null;

    // The listener is removed before the view reference is dropped, so the button no longer holds
    // a reference to the fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
