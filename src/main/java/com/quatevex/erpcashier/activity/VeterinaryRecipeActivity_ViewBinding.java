/*
 * Binds VeterinaryRecipeActivity's views and click handler. The constructor looks up each field by
 * id, failing if a view is missing or of the wrong type. Clicks on select_goods and the three
 * buttons go to onViewClicked through ButterKnife's debouncing listeners. unbind reverses this
 * once, clearing the fields and listeners, and throws if it is called again.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class VeterinaryRecipeActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private VeterinaryRecipeActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach them.
   */
  private View viewSelectGoods;
  private View viewCancel;
  private View viewDelete;
  private View viewSure;

  @UiThread
  public VeterinaryRecipeActivity_ViewBinding(VeterinaryRecipeActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeterinaryRecipeActivity_ViewBinding(final VeterinaryRecipeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_recipe_number = Utils.findRequiredViewAsType(source, R.id.et_recipe_number, "field 'et_recipe_number'", EditText.class);
    target.et_recipe_name = Utils.findRequiredViewAsType(source, R.id.et_recipe_name, "field 'et_recipe_name'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_varieties = Utils.findRequiredViewAsType(source, R.id.et_varieties, "field 'et_varieties'", EditText.class);
    target.et_day_age = Utils.findRequiredViewAsType(source, R.id.et_day_age, "field 'et_day_age'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_diagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field 'et_diagnosis'", EditText.class);
    target.et_yishi = Utils.findRequiredViewAsType(source, R.id.et_yishi, "field 'et_yishi'", EditText.class);
    target.mMRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mMRecycleView'", RecyclerView.class);
    target.mScChoose = Utils.findRequiredViewAsType(source, R.id.sc_choose, "field 'mScChoose'", SwitchCompat.class);
    // select_goods is both a field and a click target, so it is looked up once, cast to ImageView
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.select_goods, "field 'select_goods' and method 'onViewClicked'");
    target.select_goods = Utils.castView(view, R.id.select_goods, "field 'select_goods'", ImageView.class);
    viewSelectGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons have no fields and are bound only for their clicks; onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VeterinaryRecipeActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_recipe_number = null;
    target.et_recipe_name = null;
    target.et_name = null;
    target.et_varieties = null;
    target.et_day_age = null;
    target.et_weight = null;
    target.et_number = null;
    target.et_diagnosis = null;
    target.et_yishi = null;
    target.mMRecycleView = null;
    target.mScChoose = null;
    target.select_goods = null;

    // Each listener captures target, so detaching them drops the views' references to the
    // activity.
    viewSelectGoods.setOnClickListener(null);
    viewSelectGoods = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
