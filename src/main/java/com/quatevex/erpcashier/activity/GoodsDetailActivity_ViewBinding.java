/*
 * Binds the goods detail screen's views into its activity. The constructor looks up each required
 * view in the inflated source view and stores it in the matching activity field. It also connects
 * the confirm button to the activity's onViewClicked through a debouncing listener. unbind undoes
 * this in order: it clears the activity fields, detaches the button listener and then lets the
 * parent binding clean up. A second unbind throws IllegalStateException. ButterKnife's required
 * lookups fail at bind time when an id is missing or the view has the wrong type, and the quoted
 * description names the field in that error.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.SlowScrollView;

/**
 * Binds the goods detail screen; btn_sure is both a field and the onViewClicked source.
 */
public class GoodsDetailActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; a null value marks the binding as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept apart from target.btnSure so that unbind can still detach the listener after the activity
   * field has been nulled.
   */
  private View btnSureView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The parent binding handles its own views first, so this constructor only covers views
    // declared on GoodsDetailActivity.
    super(target, source);

    this.target = target;

    // Local shared by the confirm button, which is needed both as a field value and as the owner
    // of the click listener.
    View view;
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemBarCode = Utils.findRequiredViewAsType(source, R.id.item_bar_code, "field 'itemBarCode'", TextView.class);
    target.itemNoSelectNum = Utils.findRequiredViewAsType(source, R.id.item_no_select_num, "field 'itemNoSelectNum'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTraceCode = Utils.findRequiredViewAsType(source, R.id.item_trace_code, "field 'itemTraceCode'", TextView.class);
    target.itemKinds = Utils.findRequiredViewAsType(source, R.id.item_kinds, "field 'itemKinds'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemCurrentPrice = Utils.findRequiredViewAsType(source, R.id.item_current_price, "field 'itemCurrentPrice'", EditText.class);
    target.itemSelectNum = Utils.findRequiredViewAsType(source, R.id.item_select_num, "field 'itemSelectNum'", EditText.class);
    // Looked up as a plain View before the cast because the button backs both a field and a click
    // method, as the description says; a missing id fails here, before castView runs.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps does not fire
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell click sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", EditText.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    // The field name does not follow the id (ll_detail), so renaming either side means editing
    // this line and the matching line in unbind.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mContent'", LinearLayout.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.mItemLimit = Utils.findRequiredViewAsType(source, R.id.item_limit, "field 'mItemLimit'", TextView.class);
    target.mItemJx = Utils.findRequiredViewAsType(source, R.id.item_jx, "field 'mItemJx'", TextView.class);
    target.mItemDx = Utils.findRequiredViewAsType(source, R.id.item_dx, "field 'mItemDx'", TextView.class);
    target.mItemHl = Utils.findRequiredViewAsType(source, R.id.item_hl, "field 'mItemHl'", TextView.class);
    target.mItemEffConst = Utils.findRequiredViewAsType(source, R.id.item_eff_const, "field 'mItemEffConst'", TextView.class);
    target.mItemDjzh = Utils.findRequiredViewAsType(source, R.id.item_djzh, "field 'mItemDjzh'", TextView.class);
    target.mItemProdCom = Utils.findRequiredViewAsType(source, R.id.item_prod_com, "field 'mItemProdCom'", TextView.class);
    target.mItemProdComEnable = Utils.findRequiredViewAsType(source, R.id.item_prod_com_enable, "field 'mItemProdComEnable'", TextView.class);
    target.mItemLimitContent = Utils.findRequiredViewAsType(source, R.id.item_limit_content, "field 'mItemLimitContent'", TextView.class);
    target.mLlLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'mLlLimit'", LinearLayout.class);
    target.mLlLimitContent = Utils.findRequiredViewAsType(source, R.id.ll_limit_content, "field 'mLlLimitContent'", LinearLayout.class);
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mLlJxDx = Utils.findRequiredViewAsType(source, R.id.ll_jx_dx, "field 'mLlJxDx'", LinearLayout.class);
    target.mLlKindsHl = Utils.findRequiredViewAsType(source, R.id.ll_kinds_hl, "field 'mLlKindsHl'", LinearLayout.class);
    target.mLlHl = Utils.findRequiredViewAsType(source, R.id.ll_hl, "field 'mLlHl'", LinearLayout.class);
    target.mLlEffConst = Utils.findRequiredViewAsType(source, R.id.ll_eff_const, "field 'mLlEffConst'", LinearLayout.class);
    target.mLlDjzh = Utils.findRequiredViewAsType(source, R.id.ll_djzh, "field 'mLlDjzh'", LinearLayout.class);
    target.mLlProdCom = Utils.findRequiredViewAsType(source, R.id.ll_prod_com, "field 'mLlProdCom'", LinearLayout.class);
    target.mLlProdComEnable = Utils.findRequiredViewAsType(source, R.id.ll_prod_com_enable, "field 'mLlProdComEnable'", LinearLayout.class);
    target.mBtnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.activityCommonToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'activityCommonToolbar'", Toolbar.class);
    target.toolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'toolbarCommonTitleTextView'", TextView.class);
    // The layout's scrollView must be a SlowScrollView, or the typed lookup fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", SlowScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the remaining steps can still reach the
    // activity.
    GoodsDetailActivity target = this.target;
    // Guards against unbinding twice, because the target field is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these view fields; each one is null until it is
    // bound again.
    target.itemAvatar = null;
    target.itemBarCode = null;
    target.itemNoSelectNum = null;
    target.itemName = null;
    target.itemTraceCode = null;
    target.itemKinds = null;
    target.itemPrice = null;
    target.itemCurrentPrice = null;
    target.itemSelectNum = null;
    target.btnSure = null;
    target.itemDiscount = null;
    target.tvItemPrice = null;
    target.mContent = null;
    target.itemNum = null;
    target.mItemLimit = null;
    target.mItemJx = null;
    target.mItemDx = null;
    target.mItemHl = null;
    target.mItemEffConst = null;
    target.mItemDjzh = null;
    target.mItemProdCom = null;
    target.mItemProdComEnable = null;
    target.mItemLimitContent = null;
    target.mLlLimit = null;
    target.mLlLimitContent = null;
    target.mLlGoodsPrice = null;
    target.mLlJxDx = null;
    target.mLlKindsHl = null;
    target.mLlHl = null;
    target.mLlEffConst = null;
    target.mLlDjzh = null;
    target.mLlProdCom = null;
    target.mLlProdComEnable = null;
    target.mBtnPrint = null;
    target.mLlRoot = null;
    target.mLlButton = null;
    target.activityCommonToolbar = null;
    target.toolbarCommonTitleTextView = null;
    target.mScrollView = null;

    // Uses the saved view because target.btnSure was already nulled above; removing the listener
    // stops clicks from reaching a released activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // The parent is unbound last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
