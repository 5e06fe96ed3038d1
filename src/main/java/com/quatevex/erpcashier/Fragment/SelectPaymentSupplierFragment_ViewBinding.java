/*
 * Looks up the search icon and the search field by id in the fragment's view and assigns them to
 * its fields after the base binding has run. unbind clears those two fields and then the base
 * bindings, and it can be called only once.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class SelectPaymentSupplierFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private SelectPaymentSupplierFragment target;

  @UiThread
  public SelectPaymentSupplierFragment_ViewBinding(SelectPaymentSupplierFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.main_cet_search = Utils.findRequiredViewAsType(source, R.id.main_cet_search, "field 'main_cet_search'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    SelectPaymentSupplierFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.main_cet_search = null;

    super.unbind();
  }
}
