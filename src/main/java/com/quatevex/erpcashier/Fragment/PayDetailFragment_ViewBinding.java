/*
 * Binds PayDetailFragment's seven header TextViews by id, after the superclass binding has bound
 * the base list fragment's views. unbind clears those seven fields and then delegates to the
 * superclass. The order is fixed: super's constructor runs first, and super.unbind runs last.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class PayDetailFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private PayDetailFragment target;

  @UiThread
  public PayDetailFragment_ViewBinding(PayDetailFragment target, View source) {
    // Binds the inherited views, such as the list, before the subclass fields below.
    super(target, source);

    // Kept separately from the superclass's reference so this class's unbind can guard and clear
    // its own fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView.
    target.danju_number = Utils.findRequiredViewAsType(source, R.id.danju_number, "field 'danju_number'", TextView.class);
    target.danju_date = Utils.findRequiredViewAsType(source, R.id.danju_date, "field 'danju_date'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.jingbanren = Utils.findRequiredViewAsType(source, R.id.jingbanren, "field 'jingbanren'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.shoukuan_amount = Utils.findRequiredViewAsType(source, R.id.shoukuan_amount, "field 'shoukuan_amount'", TextView.class);
    target.sale_account = Utils.findRequiredViewAsType(source, R.id.sale_account, "field 'sale_account'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDetailFragment target = this.target;
    // A repeat call throws here, before super.unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the header fields; any later fragment code that touches them would then get a
    // NullPointerException.
    target.danju_number = null;
    target.danju_date = null;
    target.department = null;
    target.jingbanren = null;
    target.member_name = null;
    target.shoukuan_amount = null;
    target.sale_account = null;

    // Runs after the subclass fields are cleared, so the base views are released last.
    super.unbind();
  }
}
