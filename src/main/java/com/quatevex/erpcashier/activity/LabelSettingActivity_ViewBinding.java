/*
 * Binds the label settings screen: finds its size text, counter and list views in the given root
 * and gives the size row a click listener that calls onViewClicked. unbind clears those fields and
 * removes the listener, and may run only once.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;

public class LabelSettingActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private LabelSettingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the size row.
   */
  private View view2131296863;

  @UiThread
  public LabelSettingActivity_ViewBinding(LabelSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelSettingActivity_ViewBinding(final LabelSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvLabelSize = Utils.findRequiredViewAsType(source, R.id.tv_label_size, "field 'mTvLabelSize'", TextView.class);
    target.mNumberButton = Utils.findRequiredViewAsType(source, R.id.mNumberButton, "field 'mNumberButton'", NumberButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_label_size, "method 'onViewClicked'");
    view2131296863 = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LabelSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelSize = null;
    target.mNumberButton = null;
    target.mRecyclerView = null;

    // The listener holds the activity, so it is removed before the saved view reference is
    // dropped.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;

    super.unbind();
  }
}
