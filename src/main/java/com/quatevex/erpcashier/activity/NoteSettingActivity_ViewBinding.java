/*
 * Binds the required NumberButton by id after the base binding; ButterKnife throws if the view is
 * missing or of another type. unbind clears it before the base fields and throws
 * IllegalStateException on a second call.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;

public class NoteSettingActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private NoteSettingActivity target;

  @UiThread
  public NoteSettingActivity_ViewBinding(NoteSettingActivity target) {
    // Without an explicit source view, lookups run on the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteSettingActivity_ViewBinding(NoteSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNumberButton = Utils.findRequiredViewAsType(source, R.id.mNumberButton, "field 'mNumberButton'", NumberButton.class);
  }

  @Override
  public void unbind() {
    NoteSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberButton = null;

    super.unbind();
  }
}
