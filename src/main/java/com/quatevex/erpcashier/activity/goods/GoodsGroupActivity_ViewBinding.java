/*
 * Binds GoodsGroupActivity's five view fields by id from the source view, after the base binding
 * has handled the base activity's fields. findRequiredViewAsType fails with the given field
 * description if a view is missing or has another type. unbind clears those fields and can run
 * only once; a second call throws IllegalStateException.
 */
package com.quatevex.erpcashier.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class GoodsGroupActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private GoodsGroupActivity target;

  @UiThread
  public GoodsGroupActivity_ViewBinding(GoodsGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.goods_group_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.goods_group_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.goods_group_tv_barcode, "field 'mTvBarcode'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.goods_group_tv_remark, "field 'mTvRemark'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_group_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsGroupActivity target = this.target;
    // Because target is set to null just below, a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvBarcode = null;
    target.mTvRemark = null;
    target.mRecyclerView = null;

    // The base unbind runs after this class's fields are cleared, which is the reverse of the
    // constructor's super-first order.
    super.unbind();
  }
}
