/*
 * Connects a MallGoodsListViewHolder to the views inside one goods row and later releases them.
 * The constructor looks up seven child views of the row by resource id, casts each to its declared
 * type and stores it in the matching public field of the holder. unbind reverses this by nulling
 * the same fields, and it is meant to pair with the constructor once.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.QuantityControlView;

public class MallGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and set to null by unbind,
   * which is how a repeated unbind is detected.
   */
  private MallGoodsListViewHolder target;

  @UiThread
  public MallGoodsListViewHolder_ViewBinding(MallGoodsListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view there has another type.
    // The quoted field name is what the error reports.
    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.item_goods_list_empty = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty, "field 'item_goods_list_empty'", RelativeLayout.class);
    target.item_goods_list_empty_iv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty_iv, "field 'item_goods_list_empty_iv'", ImageView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.item_goods_list_tv_num = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_num, "field 'item_goods_list_tv_num'", TextView.class);
    target.itemGoodsListAddreduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemGoodsListAddreduceView'", QuantityControlView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsListIv = null;
    target.item_goods_list_empty = null;
    target.item_goods_list_empty_iv = null;
    target.itemGoodsListTvName = null;
    target.item_goods_list_tv_num = null;
    target.itemGoodsListAddreduceView = null;
    target.itemGoodsListTvDiscountedMoney = null;
  }
}
