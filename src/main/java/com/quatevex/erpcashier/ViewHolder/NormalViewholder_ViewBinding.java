/*
 * Binds the eight views of a NormalViewholder row by id and releases them again. The constructor
 * looks each id up under source and casts it to the declared class before assigning the holder's
 * field. unbind first detaches the holder from this binding and then nulls the fields, so the
 * row's views can no longer be reached through the holder.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class NormalViewholder_ViewBinding implements Unbinder {
  private NormalViewholder target;

  @UiThread
  public NormalViewholder_ViewBinding(NormalViewholder target, View source) {
    this.target = target;

    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_user_hours = Utils.findRequiredViewAsType(source, R.id.tv_user_hours, "field 'tv_user_hours'", TextView.class);
    target.tv_radio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tv_radio'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // iv_edit and iv_del are resolved as TextView. The layout must therefore hold a TextView, or a
    // subclass of it, under those ids, or binding fails here.
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_user_hours = null;
    target.tv_radio = null;
    target.ll_main = null;
    target.iv_edit = null;
    target.company = null;
    target.shuliang = null;
    target.iv_del = null;
  }
}
