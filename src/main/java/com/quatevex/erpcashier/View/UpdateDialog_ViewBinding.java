/*
 * Connects the views of an UpdateDialog to its fields and sends clicks on three of them to
 * onViewClicked. The constructor looks up each id in the source view, assigns the matching field
 * on the target and attaches debounced click listeners. It keeps its own references to the
 * clickable views so that unbind can detach those listeners. unbind clears every field it set, and
 * it may run only once.
 */
package com.quatevex.erpcashier.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

/**
 * Binds the update dialog views; the scroll view, image and back area route their clicks to
 * onViewClicked.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * These references belong to the binding, not the dialog, so unbind can still reach the
   * clickable views after the dialog's fields are cleared.
   */
  private View activitySplashUpdateScrollviewView;
  private View imageView2View;
  private View relativeLayoutBackView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the source view, it throws an error naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    imageView2View = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUpdateTextView = Utils.findRequiredViewAsType(source, R.id.activity_splash_update_textView, "field 'mUpdateTextView'", TextView.class);
    target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.activity_splash_update_button, "field 'mUpdateButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.activity_splash_update_scrollview, "field 'activitySplashUpdateScrollview' and method 'onViewClicked'");
    target.activitySplashUpdateScrollview = Utils.castView(view, R.id.activity_splash_update_scrollview, "field 'activitySplashUpdateScrollview'", ScrollView.class);
    activitySplashUpdateScrollviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_back, "field 'relativeLayout_back' and method 'onViewClicked'");
    // Assigned without a cast, because the field takes any View.
    target.relativeLayout_back = view;
    relativeLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up with no click listener; it is the only bound view here that does not call
    // onViewClicked.
    target.relativeLayout_root = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'relativeLayout_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // The target is cleared first, so a second call finds null and fails here instead of working
    // on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.mUpdateTextView = null;
    target.mUpdateButton = null;
    target.activitySplashUpdateScrollview = null;
    target.relativeLayout_back = null;
    target.relativeLayout_root = null;

    // Detaching each listener removes the click path back into the dialog before the references
    // are dropped.
    activitySplashUpdateScrollviewView.setOnClickListener(null);
    activitySplashUpdateScrollviewView = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
  }
}
