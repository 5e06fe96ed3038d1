/*
 * Binds and unbinds the views of a ChooseGoodsListViewHolder: the constructor looks each one up by
 * id in source and stores it on the holder, and unbind nulls every field and forgets the holder.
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

public class ChooseGoodsListViewHolder_ViewBinding implements Unbinder {
  private ChooseGoodsListViewHolder target;

  @UiThread
  public ChooseGoodsListViewHolder_ViewBinding(ChooseGoodsListViewHolder target, View source) {
    this.target = target;

    // The lookup checks the type too, so item_goods_list_iv must be an ImageView and the other
    // five TextViews; a missing or mistyped view throws an exception naming the field.
    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsSN = Utils.findRequiredViewAsType(source, R.id.tv_goods_sn, "field 'itemGoodsSN'", TextView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'itemCompany'", TextView.class);
    target.itemGoodsSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_price, "field 'itemGoodsSalePrice'", TextView.class);
    target.itemGoodsTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_trade_price, "field 'itemGoodsTradePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodsListViewHolder target = this.target;
    // Guards against a second unbind, which throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsListIv = null;
    target.itemGoodsName = null;
    target.itemGoodsSN = null;
    target.itemCompany = null;
    target.itemGoodsSalePrice = null;
    target.itemGoodsTradePrice = null;
  }
}
