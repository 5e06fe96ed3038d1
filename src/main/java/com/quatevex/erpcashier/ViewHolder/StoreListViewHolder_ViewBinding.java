/*
 * Fills and clears the five view fields of a StoreListViewHolder. The constructor looks up each
 * view by id in the source view and assigns it, one image and four text views. unbind later nulls
 * them all and forgets the target, so each binding can be released only once.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class StoreListViewHolder_ViewBinding implements Unbinder {
  private StoreListViewHolder target;

  @UiThread
  public StoreListViewHolder_ViewBinding(StoreListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the found view is not of the
    // stated class, with the quoted field name in the message.
    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.itemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'itemGoodsUnit'", TextView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'itemStoreNum'", TextView.class);
    target.itemStoreAmount = Utils.findRequiredViewAsType(source, R.id.tv_store_amount, "field 'itemStoreAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListViewHolder target = this.target;
    // A repeated unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above, even though the fields are
    // nulled below.
    this.target = null;

    target.itemGoodsListIv = null;
    target.itemGoodsUnit = null;
    target.itemGoodsName = null;
    target.itemStoreNum = null;
    target.itemStoreAmount = null;
  }
}
