/*
 * ButterKnife binding for PriceSettingActivity. The constructor finds R.id.mNumberButton in the
 * given root, which defaults to the window's decor view, and assigns it to mNumberButton. unbind
 * clears that field and the stored target before handing off to the base binding.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;

public class PriceSettingActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private PriceSettingActivity target;

  @UiThread
  public PriceSettingActivity_ViewBinding(PriceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceSettingActivity_ViewBinding(PriceSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNumberButton = Utils.findRequiredViewAsType(source, R.id.mNumberButton, "field 'mNumberButton'", NumberButton.class);
  }

  @Override
  public void unbind() {
    PriceSettingActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberButton = null;

    super.unbind();
  }
}
