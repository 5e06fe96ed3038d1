/*
 * Binds the checkout text, cart icon and total text of ReplenishActivity by id into its fields and
 * gives each a debouncing click listener that forwards to onViewClicked. The views are kept so
 * that unbind can remove the listeners, clear the activity fields and then release the base
 * bindings.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class ReplenishActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private ReplenishActivity target;

  /**
   * Each of these three fields holds one bound view so that unbind can detach its click listener.
   */
  private View view2131296991;

  private View view2131296984;

  private View view2131296992;

  @UiThread
  public ReplenishActivity_ViewBinding(ReplenishActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishActivity_ViewBinding(final ReplenishActivity target, View source) {
    // The base bindings are set up first, then the three views specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is missing from the
    // layout, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.main_tv_checkout, "field 'mainTvCheckout' and method 'onViewClicked'");
    target.mainTvCheckout = Utils.castView(view, R.id.main_tv_checkout, "field 'mainTvCheckout'", TextView.class);
    view2131296991 = view;
    // The debouncing listener lets one click through at a time before forwarding it to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.main_iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_money, "field 'mainTvMoney' and method 'onViewClicked'");
    target.mainTvMoney = Utils.castView(view, R.id.main_tv_money, "field 'mainTvMoney'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplenishActivity target = this.target;
    // A second unbind fails fast instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTvCheckout = null;
    target.ivShoppingCart = null;
    target.mainTvMoney = null;

    // Removing the listeners drops their references to the target activity.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;

    super.unbind();
  }
}
