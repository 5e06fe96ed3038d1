/*
 * Binds the inventory list fragment's search field, choose container, search icon and main layout
 * to its fields, on top of the base list bindings, and wires click handling. The constructor finds
 * each required view in the source layout, and unbind undoes that work. The search icon and the
 * choose text both send their clicks to the same onViewClicked, so that method has to tell the two
 * apart by the view it receives.
 */
package com.quatevex.erpcashier.Fragment.inventory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class InventoryListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private InventoryListFragment target;

  /**
   * Kept so that unbind can detach the listener set on the search icon. The target's own field for
   * that icon is cleared separately.
   */
  private View ivSearchView;
  private View tvChooseView;

  @UiThread
  public InventoryListFragment_ViewBinding(final InventoryListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    target.cl_choose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'cl_choose'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // both iv_search and tv_choose. The description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    // tv_choose has no field on the target and only gets a listener, so this reference is the only
    // handle unbind has for clearing it.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCetSearch = null;
    target.cl_choose = null;
    target.iv_search = null;
    target.mRlMain = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    // The base bindings are released last, the reverse of the constructor, which binds the base
    // first.
    super.unbind();
  }
}
