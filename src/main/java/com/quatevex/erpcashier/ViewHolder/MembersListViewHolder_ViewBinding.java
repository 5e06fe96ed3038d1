/*
 * Fills and clears the eight view fields of a MembersListViewHolder from a member row. The
 * constructor resolves each id against the source view, checks its type and writes it straight
 * into the holder's public field. unbind drops the holder reference first and then nulls those
 * same fields, so the holder stops pointing at the row's views.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class MembersListViewHolder_ViewBinding implements Unbinder {
  private MembersListViewHolder target;

  /**
   * This must run on the main thread because it touches views. If an id is not found in source,
   * binding stops with an exception, and the fields after it stay unset.
   */
  @UiThread
  public MembersListViewHolder_ViewBinding(MembersListViewHolder target, View source) {
    this.target = target;

    target.itemMembersListIv = Utils.findRequiredViewAsType(source, R.id.item_members_list_iv, "field 'itemMembersListIv'", ImageView.class);
    target.itemMembersListTvName = Utils.findRequiredViewAsType(source, R.id.item_members_list_tv_name, "field 'itemMembersListTvName'", TextView.class);
    target.itemMembersListTvPhone = Utils.findRequiredViewAsType(source, R.id.item_members_list_tv_phone, "field 'itemMembersListTvPhone'", TextView.class);
    target.itemMembersListTvTime = Utils.findRequiredViewAsType(source, R.id.item_members_list_tv_time, "field 'itemMembersListTvTime'", TextView.class);
    target.itemMembersListTvAllDebt = Utils.findRequiredViewAsType(source, R.id.item_members_list_alldebt, "field 'itemMembersListTvAllDebt'", TextView.class);
    target.itemBtnSale = Utils.findRequiredViewAsType(source, R.id.btn_sale, "field 'itemBtnSale'", Button.class);
    target.itemBtnPoint = Utils.findRequiredViewAsType(source, R.id.btn_point, "field 'itemBtnPoint'", Button.class);
    target.itemBtnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'itemBtnDetail'", Button.class);
  }

  /**
   * Subclasses that override this must call it. Clearing this.target before the fields means a
   * second call sees null and throws instead of silently repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    MembersListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMembersListIv = null;
    target.itemMembersListTvName = null;
    target.itemMembersListTvPhone = null;
    target.itemMembersListTvTime = null;
    target.itemMembersListTvAllDebt = null;
    target.itemBtnSale = null;
    target.itemBtnPoint = null;
    target.itemBtnDetail = null;
  }
}
