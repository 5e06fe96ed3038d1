/*
 * Binds the three views of a GoodsCategaryViewHolder by id from source in the constructor and
 * nulls them in unbind, which may run only once.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class GoodsCategaryViewHolder_ViewBinding implements Unbinder {
  private GoodsCategaryViewHolder target;

  @UiThread
  public GoodsCategaryViewHolder_ViewBinding(GoodsCategaryViewHolder target, View source) {
    this.target = target;

    target.itemGoodsCategoryTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_category_tv_name, "field 'itemGoodsCategoryTvName'", TextView.class);
    // The left line field is a plain View, so only its presence is checked, not its type; the
    // other two must be a TextView and a ConstraintLayout.
    target.itemGoodsCategoryViewLineLeft = Utils.findRequiredView(source, R.id.item_goods_category_view_line_left, "field 'itemGoodsCategoryViewLineLeft'");
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategaryViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsCategoryTvName = null;
    target.itemGoodsCategoryViewLineLeft = null;
    target.clMain = null;
  }
}
