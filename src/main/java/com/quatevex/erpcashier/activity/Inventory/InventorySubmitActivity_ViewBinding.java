/*
 * Binds the submit screen's views into the activity and wires the date text and the submit button
 * to onViewClicked. Views are looked up under the given root, which the one-argument constructor
 * takes from the window's decor view, and a lookup fails if a view is missing or has the wrong
 * type. The two clickable views are kept so that unbind can remove their listeners. unbind then
 * clears the fields and calls the base unbind.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class InventorySubmitActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private InventorySubmitActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvPurchaseTimeView;

  private View tvSubmitView;

  @UiThread
  public InventorySubmitActivity_ViewBinding(InventorySubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventorySubmitActivity_ViewBinding(final InventorySubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
    // One lookup serves both as the field and as a click source, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_purchase_time, "field 'mTvPurchaseTime' and method 'onViewClicked'");
    target.mTvPurchaseTime = Utils.castView(view, R.id.tv_purchase_time, "field 'mTvPurchaseTime'", TextView.class);
    tvPurchaseTimeView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'mTvInventoryNum'", TextView.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.mGoodsList, "field 'mGoodsList'", RecyclerView.class);
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    // The submit button gets no field, only the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventorySubmitActivity target = this.target;
    // A second unbind call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarCommonTitleTextView = null;
    target.mTvPurchaseTime = null;
    target.mTvInventoryNum = null;
    target.mGoodsList = null;
    target.mEtNotice = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // nulled.
    tvPurchaseTimeView.setOnClickListener(null);
    tvPurchaseTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
