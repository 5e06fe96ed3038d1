package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class ScanActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private ScanActivity target;

  private View viewLlHandle;
  private View viewLlTurn;
  private View viewBtnChange;
  private View viewBtnSure;
  private View viewImageViewBack;

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.framelayout_parent = Utils.findRequiredView(source, R.id.framelayout_parent, "field 'framelayout_parent'");
    target.ll_main_handle = Utils.findRequiredView(source, R.id.ll_main_handle, "field 'll_main_handle'");
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_handle, "field 'mLlHandle' and method 'onViewClicked'");
    target.mLlHandle = Utils.castView(view, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    viewLlHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn, "method 'onViewClicked'");
    viewLlTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onViewClicked'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanLine = null;
    target.framelayout_parent = null;
    target.ll_main_handle = null;
    target.edit_content = null;
    target.mLlHandle = null;

    viewLlHandle.setOnClickListener(null);
    viewLlHandle = null;
    viewLlTurn.setOnClickListener(null);
    viewLlTurn = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;

    super.unbind();
  }
}
