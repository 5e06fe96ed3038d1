/*
 * Connects StoreListFragment's fields to views found in the given source view. It routes clicks on
 * the search icon, the choose row and the three tab rows to target.onViewClicked through
 * DebouncingOnClickListener. Each required lookup fails with an exception that names the field
 * when the id is missing or the view has the wrong type. unbind reverses all of this, and a second
 * unbind throws.
 */
package com.quatevex.erpcashier.Fragment.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class StoreListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Cleared by unbind; its null value marks the binding as already released.
   */
  private StoreListFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View ivSearchView;
  private View tvChooseView;
  private View llAllView;
  private View llWarnView;
  private View llNegativeView;

  @UiThread
  public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    // The description names both the field and the click method, so a missing id reports both in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener suppresses repeated clicks that arrive too close together before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStoreAmount = Utils.findRequiredViewAsType(source, R.id.tv_store_amount, "field 'mTvStoreAmount'", TextView.class);
    target.mTvStoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_store_total, "field 'mTvStoreTotal'", TextView.class);
    target.mTvWarnNum = Utils.findRequiredViewAsType(source, R.id.tv_warn_num, "field 'mTvWarnNum'", TextView.class);
    target.mTvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_store_no, "field 'mTvStoreNo'", TextView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mRlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'mRlChoose'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onViewClicked'");
    target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warn, "field 'mLlWarn' and method 'onViewClicked'");
    target.mLlWarn = Utils.castView(view, R.id.ll_warn, "field 'mLlWarn'", LinearLayout.class);
    llWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_negative, "field 'mLlNegative' and method 'onViewClicked'");
    target.mLlNegative = Utils.castView(view, R.id.ll_negative, "field 'mLlNegative'", LinearLayout.class);
    llNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two divider lines are bound as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCetSearch = null;
    target.mIvSearch = null;
    target.mClSearch = null;
    target.mTvChoose = null;
    target.mTvStoreAmount = null;
    target.mTvStoreTotal = null;
    target.mTvWarnNum = null;
    target.mTvStoreNo = null;
    target.mRlMain = null;
    target.mRlChoose = null;
    target.mLlAll = null;
    target.mLlWarn = null;
    target.mLlNegative = null;
    target.line = null;
    target.line2 = null;

    // Removing the listeners lets go of the anonymous listeners that hold a reference to the
    // fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llWarnView.setOnClickListener(null);
    llWarnView = null;
    llNegativeView.setOnClickListener(null);
    llNegativeView = null;

    super.unbind();
  }
}
