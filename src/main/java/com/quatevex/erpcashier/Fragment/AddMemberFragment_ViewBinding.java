/*
 * Butter Knife binding for the add-member form. The constructor looks up each required view in the
 * inflated layout and writes it into the fragment's fields. It then hooks five clickable rows and
 * buttons to the fragment's single onViewClicked handler, which tells them apart by the view
 * passed in. unbind reverses all of this exactly once: it nulls the fragment's fields and removes
 * the listeners, so the fragment no longer holds the view tree.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.MyOneLineView;

/**
 * Binds the add-member form rows and texts, and routes the five clickable views to
 * onViewClicked.
 */
public class AddMemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private AddMemberFragment target;

  /**
   * Held only so unbind can remove the click listeners, because the fragment has no fields for
   * these five views.
   */
  private View btnCancelView;
  private View btnSaveInsertView;
  private View llSexView;
  private View llVipView;
  private View llAreaView;

  @UiThread
  public AddMemberFragment_ViewBinding(final AddMemberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so the layout and the field must change together.
    target.itemKind = Utils.findRequiredViewAsType(source, R.id.item_kind, "field 'itemKind'", MyOneLineView.class);
    target.itemIdCard = Utils.findRequiredViewAsType(source, R.id.item_id_card, "field 'itemIdCard'", MyOneLineView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", MyOneLineView.class);
    target.itemPinyinSn = Utils.findRequiredViewAsType(source, R.id.item_pinyin_sn, "field 'itemPinyinSn'", MyOneLineView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", MyOneLineView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", MyOneLineView.class);
    target.itemLandArea = Utils.findRequiredViewAsType(source, R.id.item_land_area, "field 'itemLandArea'", MyOneLineView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // itemArea is bound to the tv_area id as a TextView, not as a MyOneLineView like the other
    // item fields.
    target.itemArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'itemArea'", TextView.class);
    target.tv_text_content = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tv_text_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after an earlier one. All debouncing listeners share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_insert, "method 'onViewClicked'");
    btnSaveInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemKind = null;
    target.itemIdCard = null;
    target.itemName = null;
    target.itemPinyinSn = null;
    target.itemPhone = null;
    target.itemAddress = null;
    target.itemLandArea = null;
    target.tvSex = null;
    target.tvLevel = null;
    target.itemArea = null;
    target.tv_text_content = null;

    // Listeners are removed through the stored views, because the fragment has no references to
    // these five views.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveInsertView.setOnClickListener(null);
    btnSaveInsertView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
