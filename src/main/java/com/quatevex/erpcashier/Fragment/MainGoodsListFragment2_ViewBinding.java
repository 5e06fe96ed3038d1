/*
 * Binds MainGoodsListFragment2's views by id from its layout into the fragment's fields, after
 * super has set up the base list bindings. unbind nulls these fields again and then lets the base
 * class clear its own.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.BackToTopView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class MainGoodsListFragment2_ViewBinding extends BaseDataListFragment_ViewBinding {
  private MainGoodsListFragment2 target;

  @UiThread
  public MainGoodsListFragment2_ViewBinding(MainGoodsListFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.fragmentMainGoodsListTvCategory = Utils.findRequiredViewAsType(source, R.id.fragment_main_goods_list_tv_category, "field 'fragmentMainGoodsListTvCategory'", TextView.class);
    target.fragmentMainGoodsListLayoutCategory = Utils.findRequiredViewAsType(source, R.id.fragment_main_goods_list_layout_category, "field 'fragmentMainGoodsListLayoutCategory'", LinearLayout.class);
    // Only the pull layout is looked up as optional, so mPullLayout2 is null when the layout has
    // no view with that id. Every other lookup here is required and fails if its id is absent.
    target.mPullLayout2 = Utils.findOptionalViewAsType(source, R.id.layout_data_list_pullLayout2, "field 'mPullLayout2'", PullableLayout.class);
    target.mBackToTopView2 = Utils.findRequiredViewAsType(source, R.id.layout_data_list_backToTopImageView2, "field 'mBackToTopView2'", BackToTopView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView2, "field 'mRecyclerView2'", CommonRecyclerView.class);
    target.normal = Utils.findRequiredView(source, R.id.normal, "field 'normal'");
    target.group = Utils.findRequiredView(source, R.id.group, "field 'group'");
  }

  @Override
  public void unbind() {
    MainGoodsListFragment2 target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call. The fields are
    // cleared before super.unbind, so the base class runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMainGoodsListTvCategory = null;
    target.fragmentMainGoodsListLayoutCategory = null;
    target.mPullLayout2 = null;
    target.mBackToTopView2 = null;
    target.mRecyclerView2 = null;
    target.normal = null;
    target.group = null;

    super.unbind();
  }
}
