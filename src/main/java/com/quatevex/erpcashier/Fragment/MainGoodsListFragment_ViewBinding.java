/*
 * Binds the category text and category container of MainGoodsListFragment from its layout, on top
 * of the bindings the base class sets up. unbind nulls both fields before handing over to the base
 * class.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class MainGoodsListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private MainGoodsListFragment target;

  @UiThread
  public MainGoodsListFragment_ViewBinding(MainGoodsListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout missing either id makes construction fail.
    target.fragmentMainGoodsListTvCategory = Utils.findRequiredViewAsType(source, R.id.fragment_main_goods_list_tv_category, "field 'fragmentMainGoodsListTvCategory'", TextView.class);
    target.fragmentMainGoodsListLayoutCategory = Utils.findRequiredViewAsType(source, R.id.fragment_main_goods_list_layout_category, "field 'fragmentMainGoodsListLayoutCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainGoodsListFragment target = this.target;
    // Repeat unbind calls throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMainGoodsListTvCategory = null;
    target.fragmentMainGoodsListLayoutCategory = null;

    super.unbind();
  }
}
