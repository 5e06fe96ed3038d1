/*
 * Binds AddInventoryFragment's view fields and click handlers to views inside a source layout, and
 * undoes that binding in unbind. The constructor looks up each view by id, stores it in a target
 * field where one exists, and routes clicks on five views to the single target.onViewClicked
 * method, which can tell the views apart by id. Each clickable view is also kept in a private
 * field of this class, so unbind can detach its listener. unbind may run only once per binding,
 * and it runs before the base class clears its own bindings.
 */
package com.quatevex.erpcashier.Fragment.inventory;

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

public class AddInventoryFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private AddInventoryFragment target;

  /**
   * This and the other view fields keep the clickable views so unbind can remove their listeners
   * without looking them up again.
   */
  private View view2131296791;

  private View view2131297413;

  private View view2131297335;

  private View view2131297380;

  private View view2131296790;

  @UiThread
  public AddInventoryFragment_ViewBinding(final AddInventoryFragment target, View source) {
    // The base binding handles the views that BaseDataListFragment declares, and this class adds
    // the ones that AddInventoryFragment declares.
    super(target, source);
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string is the text
    // the library uses when it reports that the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    view2131297335 = view;
    // The debouncing listener lets a quick second tap through only after the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainCetSearch = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'mainCetSearch'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", LinearLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next and iv_scan have no field in the fragment and only get a click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInventoryFragment target = this.target;
    // A second call to unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoose = null;
    target.mainCetSearch = null;
    target.mIvSearch = null;
    target.mClSearch = null;
    target.mRlMain = null;
    target.mTvSelect = null;

    // Removing the listeners stops detached views from calling back into a fragment whose fields
    // are now null.
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;

    // The parent's bindings are cleared last, after this class's own bindings.
    super.unbind();
  }
}
