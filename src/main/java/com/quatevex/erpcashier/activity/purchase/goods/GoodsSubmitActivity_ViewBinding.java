/*
 * Binds the goods-submit screen's views to fields of a GoodsSubmitActivity and routes their clicks
 * to it. The constructor looks up each view by id under a root view, casts it to the field's
 * widget type and stores it in the activity. Eight views get debounced click listeners that all
 * call the activity's single onViewClicked handler, which tells them apart by the view passed in.
 * unbind undoes this: it clears every field, detaches the listeners and then lets the base class
 * clean up its own bindings.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

/**
 * Extends the common base binding, so the base class binds its own views first and unbinds them
 * last.
 */
public class GoodsSubmitActivity_ViewBinding extends BaseCommonActivity_ViewBinding{
  /**
   * The bound activity; it is null once unbind has run, which is how a second unbind is detected.
   */
  private GoodsSubmitActivity target;

  /**
   * Each View field keeps a view that received a click listener, so that unbind can remove the
   * listener. Views with no listener are not kept here.
   */
  private View view2131296532;

  private View view2131297376;

  private View view2131297378;

  private View view2131297375;

  private View view2131297418;

  private View view2131297417;

  private View view2131296342;

  private View view2131296361;

  /**
   * Binds against the activity's whole window. The activity's content must already be set, because
   * each lookup below fails with an exception if its view is missing.
   */
  @UiThread
  public GoodsSubmitActivity_ViewBinding(GoodsSubmitActivity target){
    this(target,target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains every id below. Lookups search only under it.
   */
  @UiThread
  public GoodsSubmitActivity_ViewBinding(GoodsSubmitActivity target,View source){
    // Runs before the activity's own fields are filled, so base-class fields are already bound
    // when this constructor returns.
    super(target,source);
    this.target=target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mToolbarCommonTitleTextView=Utils.findRequiredViewAsType(source,R.id.toolbar_common_titleTextView,"field 'mToolbarCommonTitleTextView'",TextView.class);
    target.mActivityCommonToolbar=Utils.findRequiredViewAsType(source,R.id.activity_common_toolbar,"field 'mActivityCommonToolbar'",Toolbar.class);
    target.mLlButton=Utils.findRequiredViewAsType(source,R.id.ll_button,"field 'mLlButton'",LinearLayout.class);
    target.mSingle=Utils.findRequiredViewAsType(source,R.id.mSingle,"field 'mSingle'",RadioButton.class);
    target.mMulit=Utils.findRequiredViewAsType(source,R.id.mMulit,"field 'mMulit'",RadioButton.class);
    target.mEtSalePrice=Utils.findRequiredViewAsType(source,R.id.et_sale_price,"field 'mEtSalePrice'",EditText.class);
    target.mSingleTradePrice=Utils.findRequiredViewAsType(source,R.id.single_trade_price,"field 'mSingleTradePrice'",TextView.class);
    target.mLlSingle=Utils.findRequiredViewAsType(source,R.id.ll_single,"field 'mLlSingle'",LinearLayout.class);
    target.mEtProductNum=Utils.findRequiredViewAsType(source,R.id.et_product_num,"field 'mEtProductNum'",EditText.class);
    // This view serves both as a field and as a click source, so it is first found untyped. It is
    // then cast to the field's type and given a listener.
    view=Utils.findRequiredView(source,R.id.et_product_time,"field 'mEtProductTime' and method 'onViewClicked'");
    target.mEtProductTime=Utils.castView(view,R.id.et_product_time,"field 'mEtProductTime'",TextView.class);
    // Kept so that unbind can detach this listener. Without it the view would keep a reference to
    // the listener, and through it to the activity.
    view2131296532=view;
    // The debouncing listener drops any further click on a debounced view until the main thread
    // re-enables clicks. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        // Every listener calls the same handler with the clicked view, so the activity must branch
        // on the view's id to know which control was pressed.
        target.onViewClicked(v);
      }
    });
    target.mSingleUnit=Utils.findRequiredViewAsType(source,R.id.mSingleUnit,"field 'mSingleUnit'",RadioButton.class);
    target.mMulitUnit=Utils.findRequiredViewAsType(source,R.id.mMulitUnit,"field 'mMulitUnit'",RadioButton.class);
    target.mEtPurchaseNum=Utils.findRequiredViewAsType(source,R.id.et_purchase_num,"field 'mEtPurchaseNum'",EditText.class);
    target.mMuiltPurchaseUnit=Utils.findRequiredViewAsType(source,R.id.muilt_purchase_unit,"field 'mMuiltPurchaseUnit'",TextView.class);
    target.mSinglePurchaseUnit=Utils.findRequiredViewAsType(source,R.id.single_purchase_unit,"field 'mSinglePurchaseUnit'",TextView.class);
    target.mTvPurchaseTotal=Utils.findRequiredViewAsType(source,R.id.tv_purchase_total,"field 'mTvPurchaseTotal'",TextView.class);
    target.mEtStoreWarnNum=Utils.findRequiredViewAsType(source,R.id.et_store_warn_num,"field 'mEtStoreWarnNum'",EditText.class);
    target.mEtStoreWarnDays=Utils.findRequiredViewAsType(source,R.id.et_store_warn_days,"field 'mEtStoreWarnDays'",EditText.class);
    target.mEtSaveDays=Utils.findRequiredViewAsType(source,R.id.et_save_days,"field 'mEtSaveDays'",EditText.class);
    // The unit pickers for the multi-unit and single-unit sections below follow the same
    // field-plus-listener pattern as the product time view.
    view=Utils.findRequiredView(source,R.id.tv_muilt_unit,"field 'mTvMuiltUnit' and method 'onViewClicked'");
    target.mTvMuiltUnit=Utils.castView(view,R.id.tv_muilt_unit,"field 'mTvMuiltUnit'",TextView.class);
    view2131297376=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    target.mTvCostPrice=Utils.findRequiredViewAsType(source,R.id.tv_cost_price,"field 'mTvCostPrice'",TextView.class);
    target.mTvSalePrice=Utils.findRequiredViewAsType(source,R.id.tv_sale_price,"field 'mTvSalePrice'",TextView.class);
    target.mEtMuiltUnitNum=Utils.findRequiredViewAsType(source,R.id.et_muilt_unit_num,"field 'mEtMuiltUnitNum'",EditText.class);
    view=Utils.findRequiredView(source,R.id.tv_muilt_unit_single,"field 'mTvMuiltUnitSingle' and method 'onViewClicked'");
    target.mTvMuiltUnitSingle=Utils.castView(view,R.id.tv_muilt_unit_single,"field 'mTvMuiltUnitSingle'",TextView.class);
    view2131297378=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    target.mTvMuiltUnit2=Utils.findRequiredViewAsType(source,R.id.tv_muilt_unit_2,"field 'mTvMuiltUnit2'",TextView.class);
    target.mEtMuiltUnitSingleNum=Utils.findRequiredViewAsType(source,R.id.et_muilt_unit_single_num,"field 'mEtMuiltUnitSingleNum'",EditText.class);
    view=Utils.findRequiredView(source,R.id.tv_muilt_basic_unit,"field 'mTvMuiltBasicUnit' and method 'onViewClicked'");
    target.mTvMuiltBasicUnit=Utils.castView(view,R.id.tv_muilt_basic_unit,"field 'mTvMuiltBasicUnit'",TextView.class);
    view2131297375=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    target.mLlMuilt=Utils.findRequiredViewAsType(source,R.id.ll_muilt,"field 'mLlMuilt'",LinearLayout.class);
    view=Utils.findRequiredView(source,R.id.tv_single_unit,"field 'mTvSingleUnit' and method 'onViewClicked'");
    target.mTvSingleUnit=Utils.castView(view,R.id.tv_single_unit,"field 'mTvSingleUnit'",TextView.class);
    view2131297418=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    target.mEtSingleUnitNum=Utils.findRequiredViewAsType(source,R.id.et_single_unit_num,"field 'mEtSingleUnitNum'",EditText.class);
    view=Utils.findRequiredView(source,R.id.tv_single_basic_unit,"field 'mTvSingleBasicUnit' and method 'onViewClicked'");
    target.mTvSingleBasicUnit=Utils.castView(view,R.id.tv_single_basic_unit,"field 'mTvSingleBasicUnit'",TextView.class);
    view2131297417=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    target.mEtMuiltCostPrice=Utils.findRequiredViewAsType(source,R.id.et_muilt_cost_price,"field 'mEtMuiltCostPrice'",EditText.class);
    target.mMuiltTradePriceSingle=Utils.findRequiredViewAsType(source,R.id.muilt_trade_price_single,"field 'mMuiltTradePriceSingle'",TextView.class);
    target.mEtMuiltCostUnitPrice=Utils.findRequiredViewAsType(source,R.id.et_muilt_cost_unit_price,"field 'mEtMuiltCostUnitPrice'",EditText.class);
    target.mMuiltTradePriceUnit=Utils.findRequiredViewAsType(source,R.id.muilt_trade_price_unit,"field 'mMuiltTradePriceUnit'",TextView.class);
    target.mEtMuiltSalePrice=Utils.findRequiredViewAsType(source,R.id.et_muilt_sale_price,"field 'mEtMuiltSalePrice'",EditText.class);
    target.mSaleMuiltPriceSingle=Utils.findRequiredViewAsType(source,R.id.sale_muilt_price_single,"field 'mSaleMuiltPriceSingle'",TextView.class);
    target.mEtMuiltSaleUnitPrice=Utils.findRequiredViewAsType(source,R.id.et_muilt_sale_unit_price,"field 'mEtMuiltSaleUnitPrice'",TextView.class);
    target.mMuiltSalePriceUnit=Utils.findRequiredViewAsType(source,R.id.muilt_sale_price_unit,"field 'mMuiltSalePriceUnit'",TextView.class);
    target.mEtSingleTradePrice=Utils.findRequiredViewAsType(source,R.id.et_single_trade_price,"field 'mEtSingleTradePrice'",EditText.class);
    target.mSingleSalePrice=Utils.findRequiredViewAsType(source,R.id.single_sale_price,"field 'mSingleSalePrice'",TextView.class);
    // The back and confirm buttons have no field on the activity. Only their listener is wired, so
    // only the stored view reference needs clearing on unbind.
    view=Utils.findRequiredView(source,R.id.btn_back,"method 'onViewClicked'");
    view2131296342=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source,R.id.btn_sure,"method 'onViewClicked'");
    view2131296361=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call throws instead of clearing the fields
   * again.
   */
  @Override
  public void unbind(){
    // Copied to a local so that the field can be nulled straight away, while the activity's fields
    // are still being cleared through the copy.
    GoodsSubmitActivity target=this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if(target==null)throw new IllegalStateException("Bindings already cleared.");
    this.target=null;

    // Nulling each view field stops the activity from holding views after unbind. Code in the
    // activity that runs later must not touch these fields.
    target.mToolbarCommonTitleTextView=null;
    target.mActivityCommonToolbar=null;
    target.mLlButton=null;
    target.mSingle=null;
    target.mMulit=null;
    target.mEtSalePrice=null;
    target.mSingleTradePrice=null;
    target.mLlSingle=null;
    target.mEtProductNum=null;
    target.mEtProductTime=null;
    target.mSingleUnit=null;
    target.mMulitUnit=null;
    target.mEtPurchaseNum=null;
    target.mMuiltPurchaseUnit=null;
    target.mSinglePurchaseUnit=null;
    target.mTvPurchaseTotal=null;
    target.mEtStoreWarnNum=null;
    target.mEtStoreWarnDays=null;
    target.mEtSaveDays=null;
    target.mTvMuiltUnit=null;
    target.mTvCostPrice=null;
    target.mTvSalePrice=null;
    target.mEtMuiltUnitNum=null;
    target.mTvMuiltUnitSingle=null;
    target.mTvMuiltUnit2=null;
    target.mEtMuiltUnitSingleNum=null;
    target.mTvMuiltBasicUnit=null;
    target.mLlMuilt=null;
    target.mTvSingleUnit=null;
    target.mEtSingleUnitNum=null;
    target.mTvSingleBasicUnit=null;
    target.mEtMuiltCostPrice=null;
    target.mMuiltTradePriceSingle=null;
    target.mEtMuiltCostUnitPrice=null;
    target.mMuiltTradePriceUnit=null;
    target.mEtMuiltSalePrice=null;
    target.mSaleMuiltPriceSingle=null;
    target.mEtMuiltSaleUnitPrice=null;
    target.mMuiltSalePriceUnit=null;
    target.mEtSingleTradePrice=null;
    target.mSingleSalePrice=null;

    // The listeners are removed before the references are dropped. Each listener captured the
    // activity, so a view that outlives this binding would otherwise still reach it.
    view2131296532.setOnClickListener(null);
    view2131296532=null;
    view2131297376.setOnClickListener(null);
    view2131297376=null;
    view2131297378.setOnClickListener(null);
    view2131297378=null;
    view2131297375.setOnClickListener(null);
    view2131297375=null;
    view2131297418.setOnClickListener(null);
    view2131297418=null;
    view2131297417.setOnClickListener(null);
    view2131297417=null;
    view2131296342.setOnClickListener(null);
    view2131296342=null;
    view2131296361.setOnClickListener(null);
    view2131296361=null;

    // The base class is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
