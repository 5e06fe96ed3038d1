/*
 * Binds PurchaseListFragment's search field, filter container, search icon, main layout, period
 * radio buttons and radio group, on top of what BaseDataListFragment_ViewBinding binds. Clicks on
 * the search icon and the choose view go to the fragment's onViewClicked. The parent constructor
 * runs first, and unbind releases this class's fields and listeners before it calls the parent's
 * unbind, so teardown runs in the reverse order of setup.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class PurchaseListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Held with the subclass type so that its own fields can be set; setting it to null marks this
   * level as unbound.
   */
  private PurchaseListFragment target;

  private View view2131296791;
  private View view2131297335;

  @UiThread
  public PurchaseListFragment_ViewBinding(final PurchaseListFragment target, View source) {
    // The parent binds its views first, so a view missing there fails before any of this class's
    // lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    target.cl_choose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'cl_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mRbChooseToday = Utils.findRequiredViewAsType(source, R.id.rb_choose_today, "field 'mRbChooseToday'", RadioButton.class);
    target.mRbChooseWeek = Utils.findRequiredViewAsType(source, R.id.rb_choose_week, "field 'mRbChooseWeek'", RadioButton.class);
    target.mRbChooseMonth = Utils.findRequiredViewAsType(source, R.id.rb_choose_month, "field 'mRbChooseMonth'", RadioButton.class);
    target.mRbChooseYear = Utils.findRequiredViewAsType(source, R.id.rb_choose_year, "field 'mRbChooseYear'", RadioButton.class);
    target.mRadioGropu = Utils.findRequiredViewAsType(source, R.id.mRadioGropu, "field 'mRadioGropu'", RadioGroup.class);
    // tv_choose gets only the listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws at the null check before it reaches the parent's unbind, so the parent is
   * never torn down twice by way of this class.
   */
  @Override
  public void unbind() {
    PurchaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCetSearch = null;
    target.cl_choose = null;
    target.iv_search = null;
    target.mRlMain = null;
    target.mRbChooseToday = null;
    target.mRbChooseWeek = null;
    target.mRbChooseMonth = null;
    target.mRbChooseYear = null;
    target.mRadioGropu = null;

    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;

    // The parent's unbind runs last, after this level has released its own references.
    super.unbind();
  }
}
