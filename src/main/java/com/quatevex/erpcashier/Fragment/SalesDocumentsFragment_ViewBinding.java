/*
 * Binds SalesDocumentsFragment's view fields and two click handlers to the views found under a
 * source view, and undoes that binding on unbind. The constructor first lets the base binding fill
 * the inherited fields. It then looks up each required view and stores it on the target. Both
 * iv_search and tv_choose send clicks to the same onViewClicked, which has to tell them apart by
 * view id. unbind clears the target's fields and both listeners before it hands off to the base
 * unbind, and it may run only once per binding.
 */
package com.quatevex.erpcashier.Fragment;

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

public class SalesDocumentsFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Kept so unbind can null the fragment's fields; once unbind sets it to null, the binding counts
   * as cleared.
   */
  private SalesDocumentsFragment target;

  /**
   * Holds iv_search as a plain View so unbind can detach its click listener.
   */
  private View view7f090217;

  private View view7f090437;

  @UiThread
  public SalesDocumentsFragment_ViewBinding(final SalesDocumentsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field if the id is absent
    // from source or the view has another type, so the layout must contain every view bound here.
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    target.cl_choose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'cl_choose'", LinearLayout.class);
    // iv_search is both a field and a click target, so it is looked up once as a View, cast for
    // the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f090217 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first one, so a quick double tap calls onViewClicked only once.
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
    // tv_choose has no field on the fragment; only its click is bound, so the view is kept only in
    // view7f090437 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail at the null
    // check instead of clearing fields twice.
    SalesDocumentsFragment target = this.target;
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

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the fragment reachable.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
