/*
 * Looks up MemberDetailActivity's views by id and stores them in its fields, then clears those
 * fields again on unbind. The two-argument constructor runs the base binding first and then these
 * lookups; the one-argument form searches from the window's decor view. unbind works once only,
 * because it nulls target before clearing anything.
 */
package com.quatevex.erpcashier.activity.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.MyOneLineView;

public class MemberDetailActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private MemberDetailActivity target;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // The decor view holds the whole window content, so any id from the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the given class, so dropping or retyping one of these views fails at
    // bind time.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemSaleDabt = Utils.findRequiredViewAsType(source, R.id.item_sale_debt, "field 'itemSaleDabt'", TextView.class);
    target.itemOfflineDabt = Utils.findRequiredViewAsType(source, R.id.item_offline_debt, "field 'itemOfflineDabt'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", TextView.class);
    target.itemSum = Utils.findRequiredViewAsType(source, R.id.item_sum, "field 'itemSum'", TextView.class);
    target.itemIntegral = Utils.findRequiredViewAsType(source, R.id.item_integral, "field 'itemIntegral'", TextView.class);
    target.itemIdCard = Utils.findRequiredViewAsType(source, R.id.item_id_card, "field 'itemIdCard'", MyOneLineView.class);
    target.itemVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'itemVip'", MyOneLineView.class);
    target.itemVipLevel = Utils.findRequiredViewAsType(source, R.id.item_vip_level, "field 'itemVipLevel'", MyOneLineView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", MyOneLineView.class);
    target.itemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'itemArea'", MyOneLineView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", MyOneLineView.class);
    target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", MyOneLineView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", MyOneLineView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
    target.itemSaleDabt = null;
    target.itemOfflineDabt = null;
    target.itemPhone = null;
    target.itemSum = null;
    target.itemIntegral = null;
    target.itemIdCard = null;
    target.itemVip = null;
    target.itemVipLevel = null;
    target.itemSex = null;
    target.itemArea = null;
    target.itemAddress = null;
    target.itemShop = null;
    target.itemRemark = null;
    target.btn_back = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
