/*
 * Binds MainActivity's header, search, cart, checkout and category views to their layout ids. Taps
 * on five of them (menu, scan, checkout, cart area and search icon) all go to the single
 * onViewClicked(View) method. Each listener passes the tapped view, so the activity tells them
 * apart by id. Every clickable view is also kept in a private field so unbind can detach its
 * listener; unbind then nulls all fourteen activity fields and calls the base unbind.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class MainActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private MainActivity target;

  /**
   * One field per view that gets a listener, including searchIconView, whose view has no matching
   * activity field.
   */
  private View mainIvMenuView;
  private View mainIvScanView;
  private View mainTvCheckoutView;
  private View layoutShoppingCartView;
  private View searchIconView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id points straight at the
    // failing binding.
    view = Utils.findRequiredView(source, R.id.main_iv_menu, "field 'mainIvMenu' and method 'onViewClicked'");
    target.mainIvMenu = Utils.castView(view, R.id.main_iv_menu, "field 'mainIvMenu'", ImageView.class);
    mainIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, handed on so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Throws if the view under this id is not an ImageView.
    target.rl_advertising = Utils.findRequiredViewAsType(source, R.id.rl_advertising, "field 'rl_advertising'", ImageView.class);
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.main_iv_scan, "field 'mainIvScan' and method 'onViewClicked'");
    target.mainIvScan = Utils.castView(view, R.id.main_iv_scan, "field 'mainIvScan'", ImageView.class);
    mainIvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_checkout, "field 'mainTvCheckout' and method 'onViewClicked'");
    target.mainTvCheckout = Utils.castView(view, R.id.main_tv_checkout, "field 'mainTvCheckout'", TextView.class);
    mainTvCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout_shopping_cart, "field 'layoutShoppingCart' and method 'onViewClicked'");
    target.layoutShoppingCart = Utils.castView(view, R.id.main_layout_shopping_cart, "field 'layoutShoppingCart'", FrameLayout.class);
    layoutShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.main_iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    target.mainTvMoney = Utils.findRequiredViewAsType(source, R.id.main_tv_money, "field 'mainTvMoney'", TextView.class);
    // goodsCategoryRecyclerView needs a CommonRecyclerView while categoryThreeRV accepts a plain
    // RecyclerView, so each id must hold the matching class.
    target.goodsCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_category_of_goods, "field 'goodsCategoryRecyclerView'", CommonRecyclerView.class);
    target.categoryThreeRV = Utils.findRequiredViewAsType(source, R.id.main_recycler_category_thress, "field 'categoryThreeRV'", RecyclerView.class);
    // Found without a type check, so any View under this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.categoryThreeLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_category_three, "field 'categoryThreeLayout'", FrameLayout.class);
    // The close icon field is read from the id named imageView, so renaming that id in the layout
    // means changing it here too.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'iv_close'", ImageView.class);
    target.frameLayout_rl_advertising = Utils.findRequiredViewAsType(source, R.id.frameLayout_rl_advertising, "field 'frameLayout_rl_advertising'", FrameLayout.class);
    // Only a listener is set here; the search icon is never stored on the activity, so
    // searchIconView is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIvMenu = null;
    target.rl_advertising = null;
    target.mainCetSearch = null;
    target.mainIvScan = null;
    target.mainTvCheckout = null;
    target.layoutShoppingCart = null;
    target.ivShoppingCart = null;
    target.mainTvMoney = null;
    target.goodsCategoryRecyclerView = null;
    target.categoryThreeRV = null;
    target.viewLine = null;
    target.categoryThreeLayout = null;
    target.iv_close = null;
    target.frameLayout_rl_advertising = null;

    // Each stored view loses its listener before its reference is dropped, so no view keeps the
    // activity reachable after unbinding.
    mainIvMenuView.setOnClickListener(null);
    mainIvMenuView = null;
    mainIvScanView.setOnClickListener(null);
    mainIvScanView = null;
    mainTvCheckoutView.setOnClickListener(null);
    mainTvCheckoutView = null;
    layoutShoppingCartView.setOnClickListener(null);
    layoutShoppingCartView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;

    // The base unbind runs after all of this class's fields and listeners are cleared.
    super.unbind();
  }
}
