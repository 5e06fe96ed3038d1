/*
 * Binds the views of MemberDetailActivity's layout to the activity's fields and clears them again.
 * After the base binding runs, the constructor looks up each view id in source with
 * Utils.findRequiredViewAsType, cast to the field's class. unbind nulls the same fields and then
 * calls the base unbind. The target reference decides whether unbind may run.
 */
package com.quatevex.erpcashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.MyOneLineView;

public class MemberDetailActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it was already
   * called.
   */
  private MemberDetailActivity target;

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with the field name
    // in the message.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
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
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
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

    // The base class releases its own bindings after this class's fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
