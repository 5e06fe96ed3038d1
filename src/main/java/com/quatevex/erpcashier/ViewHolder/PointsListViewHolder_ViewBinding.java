/*
 * Connects each TextView field of a PointsListViewHolder to its view in an inflated item layout,
 * and later clears them. The constructor resolves four ids under the source view and writes the
 * results into the holder's fields. unbind() drops the holder reference first, so any second call
 * fails, and then nulls the same four fields.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class PointsListViewHolder_ViewBinding implements Unbinder {
  private PointsListViewHolder target;

  @UiThread
  public PointsListViewHolder_ViewBinding(PointsListViewHolder target, View source) {
    this.target = target;

    target.itemPointsType = Utils.findRequiredViewAsType(source, R.id.item_points_type, "field 'itemPointsType'", TextView.class);
    // The id is item_point_num, so the layout must use that exact spelling.
    target.itemPointsNum = Utils.findRequiredViewAsType(source, R.id.item_point_num, "field 'itemPointsNum'", TextView.class);
    target.itemPointsTimes = Utils.findRequiredViewAsType(source, R.id.item_points_times, "field 'itemPointsTimes'", TextView.class);
    target.itemPointsChange = Utils.findRequiredViewAsType(source, R.id.item_points_change, "field 'itemPointsChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsListViewHolder target = this.target;
    // The first unbind() left target null, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPointsType = null;
    target.itemPointsNum = null;
    target.itemPointsTimes = null;
    target.itemPointsChange = null;
  }
}
