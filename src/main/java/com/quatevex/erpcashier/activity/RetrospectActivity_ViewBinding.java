/*
 * Connects RetrospectActivity's annotated fields and its tv_note click handler to the views of a
 * given root. The constructor assigns each field with findRequiredViewAsType, which fails on a
 * missing id or a wrong view type. unbind undoes all of it once. It clears every field, removes
 * the click listener, and then lets the base binding clean up.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

import ezy.ui.layout.LoadingLayout;

public class RetrospectActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private RetrospectActivity target;

  private View tvNoteView;

  @UiThread
  public RetrospectActivity_ViewBinding(RetrospectActivity target) {
    // With no root view supplied, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrospectActivity_ViewBinding(final RetrospectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNongYao = Utils.findRequiredViewAsType(source, R.id.mNongYao, "field 'mNongYao'", RecyclerView.class);
    target.mBuy = Utils.findRequiredViewAsType(source, R.id.mBuy, "field 'mBuy'", RecyclerView.class);
    target.mCbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'mCbCompany'", CheckBox.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", RecyclerView.class);
    target.mCbSaler = Utils.findRequiredViewAsType(source, R.id.cb_saler, "field 'mCbSaler'", CheckBox.class);
    target.mSaler = Utils.findRequiredViewAsType(source, R.id.mSaler, "field 'mSaler'", RecyclerView.class);
    target.mCbBuy = Utils.findRequiredViewAsType(source, R.id.cb_buy, "field 'mCbBuy'", CheckBox.class);
    target.mCbRecipe = Utils.findRequiredViewAsType(source, R.id.cb_recipe, "field 'mCbRecipe'", CheckBox.class);
    target.mRecipe = Utils.findRequiredViewAsType(source, R.id.mRecipe, "field 'mRecipe'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // tv_note is looked up once and used both for the field and for the click listener. The view
    // is kept in tvNoteView so unbind can detach that listener later.
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tv_note' and method 'onViewClicked'");
    target.tv_note = Utils.castView(view, R.id.tv_note, "field 'tv_note'", TextView.class);
    tvNoteView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on tv_note starts
    // X5WebActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mLlSaler = Utils.findRequiredViewAsType(source, R.id.ll_saler, "field 'mLlSaler'", LinearLayout.class);
    target.mLlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
    target.mLlRecipe = Utils.findRequiredViewAsType(source, R.id.ll_recipe, "field 'mLlRecipe'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    RetrospectActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNongYao = null;
    target.mBuy = null;
    target.mCbCompany = null;
    target.mCompany = null;
    target.mCbSaler = null;
    target.mSaler = null;
    target.mCbBuy = null;
    target.mCbRecipe = null;
    target.mRecipe = null;
    target.tv_title = null;
    target.tv_note = null;
    target.mLlCompany = null;
    target.mLlSaler = null;
    target.mLlBuy = null;
    target.mLlRecipe = null;
    target.mLoading = null;

    // The listener is removed before the base unbind runs, so the old view no longer holds a path
    // back to the activity.
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;

    super.unbind();
  }
}
