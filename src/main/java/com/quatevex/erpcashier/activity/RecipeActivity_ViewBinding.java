/*
 * Connects RecipeActivity to its layout. The constructor looks up each required view by id into
 * the activity's fields. It also routes clicks on select_goods, btn_delete, btn_cancel and
 * btn_sure to onViewClicked. The four clicked views are kept in fields so that unbind can detach
 * their listeners. unbind clears everything, and a second call throws.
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

public class RecipeActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * The activity being bound. Cleared by unbind, which is how a repeated unbind is detected.
   */
  private RecipeActivity target;

  /**
   * These four fields hold the clicked views so unbind can remove their listeners.
   */
  private View view2131297205;

  private View view2131296344;

  private View view2131296348;

  private View view2131296361;

  @UiThread
  public RecipeActivity_ViewBinding(RecipeActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeActivity_ViewBinding(final RecipeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.mEtCropName = Utils.findRequiredViewAsType(source, R.id.et_crop_name, "field 'mEtCropName'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mEtDiseases = Utils.findRequiredViewAsType(source, R.id.et_diseases, "field 'mEtDiseases'", EditText.class);
    target.mEtUsage = Utils.findRequiredViewAsType(source, R.id.et_usage, "field 'mEtUsage'", EditText.class);
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    target.et_reipe_sn = Utils.findRequiredViewAsType(source, R.id.et_reipe_sn, "field 'et_reipe_sn'", EditText.class);
    target.et_recipe_name = Utils.findRequiredViewAsType(source, R.id.et_recipe_name, "field 'et_recipe_name'", EditText.class);
    target.mScChoose = Utils.findRequiredViewAsType(source, R.id.sc_choose, "field 'mScChoose'", SwitchCompat.class);
    target.mMRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mMRecycleView'", RecyclerView.class);
    // select_goods is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.select_goods, "field 'select_goods' and method 'onViewClicked'");
    target.select_goods = Utils.castView(view, R.id.select_goods, "field 'select_goods'", ImageView.class);
    view2131297205 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which stops double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecipeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCropName = null;
    target.mEtArea = null;
    target.mEtDiseases = null;
    target.mEtUsage = null;
    target.mEtNotice = null;
    target.et_reipe_sn = null;
    target.et_recipe_name = null;
    target.mScChoose = null;
    target.mMRecycleView = null;
    target.select_goods = null;

    // Listeners are detached so that the views no longer reference the activity through this
    // binding.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
