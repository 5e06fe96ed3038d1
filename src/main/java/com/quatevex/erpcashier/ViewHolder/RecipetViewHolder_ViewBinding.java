/*
 * Assigns the four TextView fields of a RecipetViewHolder from the row view and clears them in
 * unbind(). Each lookup fails with IllegalStateException when its id is missing or its view is not
 * a TextView. unbind() works once, dropping the holder before nulling the fields, and throws if
 * called again.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class RecipetViewHolder_ViewBinding implements Unbinder {
  private RecipetViewHolder target;

  @UiThread
  public RecipetViewHolder_ViewBinding(RecipetViewHolder target, View source) {
    this.target = target;

    target.danju_number = Utils.findRequiredViewAsType(source, R.id.danju_number, "field 'danju_number'", TextView.class);
    target.danju_date = Utils.findRequiredViewAsType(source, R.id.danju_date, "field 'danju_date'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    // Looks up fukaun_amount exactly as spelled, so the layout id must match it.
    target.fukaun_amount = Utils.findRequiredViewAsType(source, R.id.fukaun_amount, "field 'fukaun_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danju_number = null;
    target.danju_date = null;
    target.member_name = null;
    target.fukaun_amount = null;
  }
}
