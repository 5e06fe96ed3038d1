/*
 * Binds CategoryThreeAdapter.ViewHolder with ButterKnife: the constructor finds the name text and
 * the left and top divider views by id and stores them in the holder's fields. unbind clears those
 * fields and then the target. Each lookup is a required-view call, and the quoted field name is
 * used in its error message.
 */
package com.quatevex.erpcashier.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class CategoryThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryThreeAdapter.ViewHolder target;

  @UiThread
  public CategoryThreeAdapter$ViewHolder_ViewBinding(CategoryThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_category_three_tv_name, "field 'nameTextView'", TextView.class);
    target.lineLeft = Utils.findRequiredView(source, R.id.category_three_line_left, "field 'lineLeft'");
    target.lineTop = Utils.findRequiredView(source, R.id.category_three_line_top, "field 'lineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryThreeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.lineLeft = null;
    target.lineTop = null;
  }
}
