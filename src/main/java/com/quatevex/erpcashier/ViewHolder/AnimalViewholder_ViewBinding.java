/*
 * Assigns each AnimalViewholder field from the row view at construction and nulls them all in
 * unbind; the holder's ButterKnife.bind call creates this object, and target is kept so unbind can
 * reach the holder.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AnimalViewholder_ViewBinding implements Unbinder {
  private AnimalViewholder target;

  @UiThread
  public AnimalViewholder_ViewBinding(AnimalViewholder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if source lacks the id or the view is not a TextView,
    // so all seven views are required.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.yongliang = Utils.findRequiredViewAsType(source, R.id.yongliang, "field 'yongliang'", TextView.class);
    target.yongfa = Utils.findRequiredViewAsType(source, R.id.yongfa, "field 'yongfa'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.xiuyaoqi = Utils.findRequiredViewAsType(source, R.id.xiuyaoqi, "field 'xiuyaoqi'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above makes any later unbind throw.
    this.target = null;

    target.tv_goods_name = null;
    target.yongliang = null;
    target.yongfa = null;
    target.company = null;
    target.shuliang = null;
    target.xiuyaoqi = null;
    target.iv_del = null;
  }
}
