/*
 * Connects ChooseVeterinaryRecipeFragment to its layout. The constructor looks up the search box
 * and search container by id, stores them in the fragment, and wires the search icon to
 * onViewClicked; unbind undoes both.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class ChooseVeterinaryRecipeFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private ChooseVeterinaryRecipeFragment target;

  private View ivSearch;

  @UiThread
  public ChooseVeterinaryRecipeFragment_ViewBinding(ChooseVeterinaryRecipeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mMainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mMainCetSearch'", CommonEditText.class);
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", LinearLayout.class);
    View view;
    // The icon view is kept in ivSearch so unbind can detach its listener.
    // DebouncingOnClickListener drops taps that arrive in rapid succession, so one press runs one
    // search.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseVeterinaryRecipeFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainCetSearch = null;
    target.mClSearch = null;

    ivSearch.setOnClickListener(null);
    ivSearch = null;

    super.unbind();
  }
}
