/*
 * Looks up the home screen's views in a given root view, stores them in the matching fields of a
 * HomeActivity, and clears those fields again on unbind. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument one first lets the parent binding
 * bind its own views, then does its lookups. Each field is set once at construction and stays set
 * until unbind, which may run only once.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class HomeActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the given class, so the layout must contain all ten views.
    target.mainIvMenu = Utils.findRequiredViewAsType(source, R.id.main_iv_menu, "field 'mainIvMenu'", ImageView.class);
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    target.mainIvScan = Utils.findRequiredViewAsType(source, R.id.main_iv_scan, "field 'mainIvScan'", ImageView.class);
    target.mainTvCheckout = Utils.findRequiredViewAsType(source, R.id.main_tv_checkout, "field 'mainTvCheckout'", TextView.class);
    target.layoutShoppingCart = Utils.findRequiredViewAsType(source, R.id.main_layout_shopping_cart, "field 'layoutShoppingCart'", FrameLayout.class);
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.main_iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    target.mainTvMoney = Utils.findRequiredViewAsType(source, R.id.main_tv_money, "field 'mainTvMoney'", TextView.class);
    target.goodsCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_category_of_goods, "field 'goodsCategoryRecyclerView'", RecyclerView.class);
    // Only a plain View is needed for the divider, so no type check or cast is done here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.goodsMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_fragment_goods, "field 'goodsMainRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIvMenu = null;
    target.mainCetSearch = null;
    target.mainIvScan = null;
    target.mainTvCheckout = null;
    target.layoutShoppingCart = null;
    target.ivShoppingCart = null;
    target.mainTvMoney = null;
    target.goodsCategoryRecyclerView = null;
    target.viewLine = null;
    target.goodsMainRecyclerView = null;

    // The parent's fields are cleared last, after this class has cleared its own.
    super.unbind();
  }
}
