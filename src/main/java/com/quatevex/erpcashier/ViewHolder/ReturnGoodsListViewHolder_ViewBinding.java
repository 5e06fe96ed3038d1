/*
 * Connects the eight view fields of a ReturnGoodsListViewHolder to an inflated row and later
 * clears them. The constructor resolves each id under the row view, checks it against the field's
 * class, and stores it in the holder; those classes include the app's own AddReduceView and the
 * LabelView. unbind() releases the holder and nulls all eight fields, and it throws if called
 * twice.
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

import com.flyco.labelview.LabelView;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.AddReduceView;

public class ReturnGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); when it is null, the binding has already been
   * used up.
   */
  private ReturnGoodsListViewHolder target;

  @UiThread
  public ReturnGoodsListViewHolder_ViewBinding(ReturnGoodsListViewHolder target, View source) {
    this.target = target;

    target.itemGoodsListIv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_iv, "field 'itemGoodsListIv'", ImageView.class);
    target.item_goods_list_empty = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty, "field 'item_goods_list_empty'", RelativeLayout.class);
    target.item_goods_list_empty_iv = Utils.findRequiredViewAsType(source, R.id.item_goods_list_empty_iv, "field 'item_goods_list_empty_iv'", ImageView.class);
    target.itemGoodsListTvName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_name, "field 'itemGoodsListTvName'", TextView.class);
    target.itemGoodsListTvMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_money, "field 'itemGoodsListTvMoney'", TextView.class);
    // The found view must be an AddReduceView or a subclass of it. Otherwise binding throws here,
    // before the two later fields are assigned.
    target.itemGoodsListAddreduceView = Utils.findRequiredViewAsType(source, R.id.item_goods_list_addreduce_view, "field 'itemGoodsListAddreduceView'", AddReduceView.class);
    target.itemGoodsListTvDiscountedMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_tv_discounted_money, "field 'itemGoodsListTvDiscountedMoney'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, covering every field the
    // constructor set.
    target.itemGoodsListIv = null;
    target.item_goods_list_empty = null;
    target.item_goods_list_empty_iv = null;
    target.itemGoodsListTvName = null;
    target.itemGoodsListTvMoney = null;
    target.itemGoodsListAddreduceView = null;
    target.itemGoodsListTvDiscountedMoney = null;
    target.label = null;
  }
}
